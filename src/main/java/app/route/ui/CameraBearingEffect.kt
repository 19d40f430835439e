/*
 * Turns the map camera to the given bearing, building camera options with only the bearing set.
 */
package app.route.ui

import com.mapbox.maps.CameraOptions
import com.mapbox.maps.extension.compose.animation.viewport.MapViewportState

suspend fun CameraBearingEffect(
  cameraController: MapViewportState,
  routeBearing: Double
) {
  cameraController.setCameraOptions(
    CameraOptions.Builder()
        .bearing(routeBearing)
        .build()
  )
}
