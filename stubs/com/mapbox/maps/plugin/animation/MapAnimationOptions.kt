// Stand-in for Mapbox maps' MapAnimationOptions (how a camera change is animated).
package com.mapbox.maps.plugin.animation

import android.animation.TimeInterpolator

/** Owner, duration and delay in milliseconds, interpolator; the stand-in applies changes at once. */
data class MapAnimationOptions(
    val owner: String? = null,
    val duration: Long? = null,
    val startDelay: Long? = null,
    val interpolator: TimeInterpolator? = null,
)
