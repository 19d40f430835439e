/*
 * Handles the result of a last-known-location request by centring the map viewport on the device,
 * as long as the fix lies inside cameraBounds. The callback writes the outcome into
 * centredOnDevice and sets the view model's tracking flag. fetchLocation builds one instance per
 * request and passes it to the provider, which calls run once with the fix or with null.
 */
package app.route.ui

import androidx.compose.runtime.MutableState
import app.billing.TransitViewModel
import com.mapbox.common.location.GetLocationCallback
import com.mapbox.common.location.Location
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.EdgeInsets
import com.mapbox.maps.extension.compose.animation.viewport.MapViewportState

internal class CameraCenterCallback(
    private val viewportState: MapViewportState,
    private val viewModel: TransitViewModel,
    private val bottomPaddingPx: Float,
    private val centredOnDevice: MutableState<Boolean>
) : GetLocationCallback {
    override fun run(result: Location?) {
        // A null result or a point outside cameraBounds skips the camera move and sets the flag
        // false.
        if (result != null && cameraBounds.contains(
                Point.fromLngLat(
                    result.longitude,
                    result.latitude
                ),
                false
            )
        ) {
            // The zoom is fixed at 14. EdgeInsets takes top, left, bottom, right; only the bottom
            // inset comes from the caller, and the other three are always 10.
            val cameraOptions = CameraOptions.Builder()
                .center(Point.fromLngLat(result.longitude, result.latitude))
                .zoom(14.0)
                .padding(
                    EdgeInsets(
                        10.0,
                        10.0,
                        bottomPaddingPx.toDouble(),
                        10.0
                    )
                )
                .build()
            // The camera is set directly, so the move is not animated. The flag is raised only
            // after the options have been applied.
            viewportState.setCameraOptions(cameraOptions)
            centredOnDevice.value = true
        } else {
            centredOnDevice.value = false
        }
        // Runs on both branches, so isTrackingLocation becomes true whether or not the camera moved.
        viewModel.isTrackingLocation.value = true
    }
}
