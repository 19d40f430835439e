package app.route.ui

import com.mapbox.maps.CameraOptions

suspend fun CameraBearingEffect(
  cameraController: M4.h_2,
  routeBearing: Double
) {
  // Only the bearing is set in these options, and no other camera field is given.
  cameraController.setCameraOptions(
    CameraOptions.Builder()
        .bearing(routeBearing)
        .build()
  )
}
