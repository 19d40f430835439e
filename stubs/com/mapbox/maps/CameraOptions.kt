// Stand-in for Mapbox maps' CameraOptions (a camera change; unset fields stay as they are).
package com.mapbox.maps

import com.mapbox.geojson.Point

/** The fields a camera change sets; null means unchanged. */
data class CameraOptions(
    val center: Point?,
    val padding: EdgeInsets?,
    val anchor: ScreenCoordinate?,
    val zoom: Double?,
    val bearing: Double?,
    val pitch: Double?,
) {
    /** Builds [CameraOptions] field by field. */
    class Builder {
        private var center: Point? = null
        private var padding: EdgeInsets? = null
        private var anchor: ScreenCoordinate? = null
        private var zoom: Double? = null
        private var bearing: Double? = null
        private var pitch: Double? = null
        fun center(value: Point?) = apply { center = value }
        fun padding(value: EdgeInsets?) = apply { padding = value }
        fun anchor(value: ScreenCoordinate?) = apply { anchor = value }
        fun zoom(value: Double?) = apply { zoom = value }
        fun bearing(value: Double?) = apply { bearing = value }
        fun pitch(value: Double?) = apply { pitch = value }
        fun build() = CameraOptions(center, padding, anchor, zoom, bearing, pitch)
    }

    override fun toString(): String =
        "CameraOptions(center=${center?.let { "${it.longitude()},${it.latitude()}" }}, zoom=$zoom, bearing=$bearing, pitch=$pitch, padding=$padding)"
}
