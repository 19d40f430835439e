package E

import app.map.state.MapCameraController
import androidx.compose.runtime.DisposableEffectResult
import com.mapbox.maps.MapView

/**
 * Bridge for an R8-merged DisposableEffectResult of the map's viewport state: kind 5 ends the
 * state's binding to a map view, keeping the camera the map was left at.
 */
class K_2(val view: MapView, val kind: Int, val controller: MapCameraController) : DisposableEffectResult {
    override fun dispose() {
        controller.cameraState.value = view.mapboxMap.cameraState
    }
}
