// Stand-in for Mapbox maps' GesturesSettings (which map gestures are on).
package com.mapbox.maps.plugin.gestures

/** Gesture switches; the stand-in only keeps them. */
data class GesturesSettings(
    val rotateEnabled: Boolean = true,
    val pinchToZoomEnabled: Boolean = true,
    val scrollEnabled: Boolean = true,
    val simultaneousRotateAndPinchToZoomEnabled: Boolean = true,
    val pitchEnabled: Boolean = true,
    val scrollDecelerationEnabled: Boolean = true,
    val pinchScrollEnabled: Boolean = true,
) {
    /**
     * This builder has only these seven switches; the library's builder has more, such as
     * doubleTapToZoomInEnabled.
     */
    class Builder {
        var rotateEnabled = true
        var pinchToZoomEnabled = true
        var scrollEnabled = true
        var simultaneousRotateAndPinchToZoomEnabled = true
        var pitchEnabled = true
        var scrollDecelerationEnabled = true
        var pinchScrollEnabled = true

        fun build() = GesturesSettings(
            rotateEnabled, pinchToZoomEnabled, scrollEnabled, simultaneousRotateAndPinchToZoomEnabled,
            pitchEnabled, scrollDecelerationEnabled, pinchScrollEnabled,
        )
    }
}
