package app.route.ui

import com.mapbox.maps.CameraBoundsOptions
import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.locationcomponent.createDefault2DPuck
import com.mapbox.maps.plugin.locationcomponent.location

/**
 * Each invoke builds a fresh instance holding the MapView and runs its body directly instead of
 * resuming through the continuation.
 */
class ConfigureMapView(arity: Int, continuation: D6.e_2<Any?>?) :
    F6.j_2(arity, continuation), M6.g_2<Any?, Any?, Any?, Any?> {
    lateinit var mapView: MapView

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val view = p2 as MapView
        @Suppress("UNCHECKED_CAST")
        val continuation = p3 as D6.e_2<Any?>
        val effect = ConfigureMapView(3, continuation)
        effect.mapView = view
        val unit = z6.A_2.a
        effect.invokeSuspend(Result.success(unit))
        return unit
    }

    override fun invokeSuspend(p1: Result<Any?>): Any? {
        z6.a_2.e(p1)
        val view = mapView
        // The camera is limited to cameraBounds before any location setup.
        val options = CameraBoundsOptions.Builder().bounds(cameraBounds).build()
        val mapboxMap = view.getMapboxMap()
        mapboxMap.setBounds(options)
        // The location component is enabled with the default 2D puck: the plugin's updateSettings,
        // which the compiled form had inlined.
        view.location.updateSettings {
            enabled = true
            locationPuck = createDefault2DPuck(false)
        }
        return z6.A_2.a
    }
}
