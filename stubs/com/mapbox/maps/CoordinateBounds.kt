// Stand-in for Mapbox maps' CoordinateBounds and CameraBoundsOptions.
package com.mapbox.maps

import com.mapbox.geojson.Point

/** A lon/lat box from [southwest] to [northeast]; [infiniteBounds] covers the whole world. */
data class CoordinateBounds(val southwest: Point, val northeast: Point, val infiniteBounds: Boolean = false) {
    /** True when [point] lies inside the box (edges included); [wrappedCoordinates] is not used. */
    fun contains(point: Point, wrappedCoordinates: Boolean): Boolean =
        infiniteBounds || (point.latitude() in southwest.latitude()..northeast.latitude() &&
            point.longitude() in southwest.longitude()..northeast.longitude())
}

/** Limits the camera may not leave. */
class CameraBoundsOptions(val bounds: CoordinateBounds?, val minZoom: Double?, val maxZoom: Double?) {
    class Builder {
        private var bounds: CoordinateBounds? = null
        private var minZoom: Double? = null
        private var maxZoom: Double? = null
        fun bounds(value: CoordinateBounds?) = apply { bounds = value }
        fun minZoom(value: Double?) = apply { minZoom = value }
        fun maxZoom(value: Double?) = apply { maxZoom = value }
        fun build() = CameraBoundsOptions(bounds, minZoom, maxZoom)
    }

    override fun toString(): String = "CameraBoundsOptions(bounds=$bounds, minZoom=$minZoom, maxZoom=$maxZoom)"
}
