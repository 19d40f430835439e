// Stand-in for Mapbox maps' EdgeInsets (camera padding in pixels).
package com.mapbox.maps

/** Padding in pixels: top, left, bottom, right. */
data class EdgeInsets(val top: Double, val left: Double, val bottom: Double, val right: Double)
