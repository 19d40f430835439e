/*
 * The argument order of the public constructors picks the effect: MapContent uses (controller,
 * view) for kind 0, and registerMapListeners uses (view, controller) for kind 1.
 */
package app.map.state

import E.K_2
import M6.d
import androidx.glance.appwidget.protobuf.a0
import com.mapbox.maps.MapView
import app.tasks.F_2
import kotlin.jvm.internal.n_2

// Body of the two DisposableEffect blocks of MapCameraController; kind selects which one.
class MapDisposableEffectLambda private constructor(
    @JvmField val kind: Int,
    @JvmField val mapView: MapView,
    @JvmField val controller: MapCameraController,
) : n_2(1), d<Any?, Any?> {

    constructor(controller: MapCameraController, mapView: MapView) : this(0, mapView, controller)

    constructor(mapView: MapView, controller: MapCameraController) : this(1, mapView, controller)

    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val scope = p1 as F_2
            K_2(mapView, 5, controller)
        }
        else -> {
            val scope = p1 as F_2
            val listener = MapListener(controller)
            val view = mapView
            // Kind 1 adds a new MapListener to a collection reached through a0.y(view) and then
            // builds the returned D.f_2 from that same listener, so each run registers a fresh
            // listener.
            a0.y(view).n.add(listener)
            D.f_2(view, listener, controller, 1)
        }
    }
}
