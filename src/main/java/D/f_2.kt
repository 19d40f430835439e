package D

import app.map.state.MapCameraController
import app.map.state.MapListener
import androidx.compose.runtime.DisposableEffectResult
import com.mapbox.maps.MapView

/**
 * Bridge for an R8-merged DisposableEffectResult of the map's viewport state: kind 1 takes the
 * state's listener off the map view's viewport again.
 */
class f_2(val view: MapView, val listener: MapListener, val controller: MapCameraController, val kind: Int) : DisposableEffectResult {
    override fun dispose() {
        androidx.glance.appwidget.protobuf.a0.y(view).n.remove(listener)
    }
}
