package app.route.ui

import app.map.state.MapCameraController
import com.mapbox.maps.CameraOptions

suspend fun CameraBearingEffect(
  cameraController: MapCameraController,
  routeBearing: Double
) {
  // Only the bearing is set in these options, and no other camera field is given.
  cameraController.requestCameraMove(
    CameraOptions.Builder()
        .bearing(routeBearing)
        .build()
  )
}
