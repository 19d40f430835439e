/*
 * Applies a fixed camera to a MapViewportState receiver: centered on MapPrefs.defaultCenter at
 * zoom 14 with pitch 0, taking only the bearing from construction.
 */
package app.route.ui

import com.mapbox.maps.CameraOptions
import app.settings.MapPrefs
import com.mapbox.maps.extension.compose.animation.viewport.MapViewportState

class ViewportStateLambda(
    val bearing: Double,
) : (Any?) -> Any? {

    override fun invoke(
        receiver: Any?,
    ): Any? {
        val viewportState = receiver as MapViewportState
        val newCameraOptions = CameraOptions.Builder().center(MapPrefs.defaultCenter)
            .bearing(this.bearing)
            .zoom(14.0)
            .pitch(0.0)
            .build()

        viewportState.setCameraOptions(newCameraOptions)
        return Unit
    }
}
