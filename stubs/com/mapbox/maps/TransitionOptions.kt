// Stand-in for Mapbox maps' TransitionOptions (style transition timing).
package com.mapbox.maps

/** Duration and delay in milliseconds. */
data class TransitionOptions(val duration: Long?, val delay: Long?, val enablePlacementTransitions: Boolean?)
