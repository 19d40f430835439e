/*
 * Stores the arguments of one MapCameraController composable call so that the same call can be
 * replayed with adjusted flags.
 */
package app.map.state

import M6.f_2
import com.mapbox.maps.MapView
import app.tasks.o
import kotlin.jvm.internal.n_2
import z6.A_2

// Re-invokes one of the composable functions of MapCameraController when its scope restarts.
class MapContentUpdateLambda(
    @JvmField val controller: MapCameraController,
    @JvmField val mapView: MapView,
    @JvmField val changedFlags: Int,
    @JvmField val kind: Int,
) : n_2(2), f_2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as o
        (p2 as Number).toInt()
        // Sets bit 1 on the captured flags before replaying, so 0x78 becomes 0x79.
        val flags = changedFlags or 1
        // Any kind other than 0, 1 or 2 replays registerMapListeners.
        when (kind) {
            0 -> controller.MapContent(mapView, composer, flags)
            1 -> controller.observeMapEvents(mapView, composer, flags)
            2 -> controller.observeCameraChanges(mapView, composer, flags)
            else -> controller.registerMapListeners(mapView, composer, flags)
        }
        return A_2.a
    }
}
