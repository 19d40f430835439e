// Stand-in for Mapbox maps' CameraState (the camera as it is).
package com.mapbox.maps

import com.mapbox.geojson.Point

/** Centre, padding, zoom, bearing and pitch of a camera. */
data class CameraState(
    val center: Point,
    val padding: EdgeInsets,
    val zoom: Double,
    val bearing: Double,
    val pitch: Double,
) {
    override fun toString(): String =
        "CameraState(center=${center.longitude()},${center.latitude()}, zoom=$zoom, bearing=$bearing, pitch=$pitch, padding=$padding)"
}
