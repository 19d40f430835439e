package w5

/** Renamed Mapbox MapAnimationOptions (owner, duration, start delay, interpolator). */
typealias o = com.mapbox.maps.plugin.animation.MapAnimationOptions
