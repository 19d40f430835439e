// Stand-in for the Mapbox Compose extension's MapViewportState and rememberMapViewportState (the camera of a composed map).
package com.mapbox.maps.extension.compose.animation.viewport

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.CameraState
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.plugin.animation.MapAnimationOptions

/**
 * Camera of one composed map. Camera changes go to the bound map at once (no animation); before
 * the map is bound they are kept and applied when it binds. [cameraState] follows the map.
 */
class MapViewportState(initialCameraState: CameraState? = null) {
    var cameraState: CameraState? by mutableStateOf(initialCameraState)
        internal set

    private var map: MapboxMap? = null
    private val pending = mutableListOf<CameraOptions>()

    fun setCameraOptions(cameraOptions: CameraOptions) {
        val bound = map
        if (bound == null) pending.add(cameraOptions) else {
            bound.setCamera(cameraOptions)
            cameraState = bound.cameraState
        }
    }

    fun easeTo(
        cameraOptions: CameraOptions,
        animationOptions: MapAnimationOptions? = null,
        completionListener: ((Boolean) -> Unit)? = null,
    ) {
        setCameraOptions(cameraOptions)
        completionListener?.invoke(true)
    }

    fun flyTo(
        cameraOptions: CameraOptions,
        animationOptions: MapAnimationOptions? = null,
        completionListener: ((Boolean) -> Unit)? = null,
    ) = easeTo(cameraOptions, animationOptions, completionListener)

    internal fun bind(mapboxMap: MapboxMap?) {
        map = mapboxMap
        if (mapboxMap != null) {
            cameraState?.let { mapboxMap.setCamera(CameraOptions(it.center, it.padding, null, it.zoom, it.bearing, it.pitch)) }
            pending.forEach { mapboxMap.setCamera(it) }
            pending.clear()
            cameraState = mapboxMap.cameraState
        }
    }

    internal fun onCameraChanged(state: CameraState) {
        cameraState = state
    }
}

@Composable
fun rememberMapViewportState(key: String? = null, init: MapViewportState.() -> Unit = {}): MapViewportState =
    remember(key) { MapViewportState().apply(init) }
