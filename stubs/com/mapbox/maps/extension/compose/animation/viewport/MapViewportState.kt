// Stand-in for the Mapbox Compose extension's MapViewportState and rememberMapViewportState (the camera of a composed map).
package com.mapbox.maps.extension.compose.animation.viewport

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.map.state.MapCameraController
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.CameraState
import com.mapbox.maps.plugin.animation.MapAnimationOptions

/**
 * Camera of one composed map: the library's calls over the app's rebuilt viewport state
 * ([controller]), which queues camera commands until the composed map runs them and follows the
 * map's camera into [cameraState]. The stand-in map applies each change at once (no animation).
 */
class MapViewportState(initialCameraState: CameraState? = null) {
    val controller = MapCameraController(initialCameraState ?: MapCameraController.DEFAULT_CAMERA_STATE)

    val cameraState: CameraState?
        get() = controller.cameraState.value as CameraState?

    fun setCameraOptions(cameraOptions: CameraOptions) = controller.requestCameraMove(cameraOptions)

    fun easeTo(
        cameraOptions: CameraOptions,
        animationOptions: MapAnimationOptions? = null,
        completionListener: ((Boolean) -> Unit)? = null,
    ) {
        controller.animateCamera(cameraOptions, animationOptions)
        completionListener?.invoke(true)
    }

    fun flyTo(
        cameraOptions: CameraOptions,
        animationOptions: MapAnimationOptions? = null,
        completionListener: ((Boolean) -> Unit)? = null,
    ) = easeTo(cameraOptions, animationOptions, completionListener)
}

@Composable
fun rememberMapViewportState(key: String? = null, init: MapViewportState.() -> Unit = {}): MapViewportState =
    remember(key) { MapViewportState().apply(init) }
