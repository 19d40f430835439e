package app.route.ui

import android.content.Context
import android.graphics.Color
import com.mapbox.maps.CameraBoundsOptions
import com.mapbox.maps.MapView
import com.mapbox.maps.MapboxMap
import java.util.concurrent.ConcurrentHashMap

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
        effect.invokeSuspend(unit)
        return unit
    }

    override fun invokeSuspend(p1: Any?): Any? {
        z6.a_2.e(p1)
        val view = mapView
        // The camera is limited to MapConstants.mapBounds before any location setup.
        val options = CameraBoundsOptions.Builder().bounds(MapConstants.mapBounds).build()
        val mapboxMap = view.getMapboxMap()
        mapboxMap.setBounds(options)
        // The !! throws NullPointerException when this view has no plugin under that id.
        val plugin = view.getPlugin<v5.k_2>("MAPBOX_LOCATION_COMPONENT_PLUGIN_ID")!!
        val locationPlugin = plugin as I5.s_2
        val settings = locationPlugin.i()
        Color.parseColor("#4A90E2")
        Color.parseColor("#4d89cff0")
        Color.parseColor("#4d89cff0")
        val puck = com.google.android.gms.internal.measurement.t1_2.o(false)
        // Same settings, enabled, with a new puck
        locationPlugin.x = K5.c_2(
            true,
            settings.n,
            settings.o,
            settings.p,
            settings.q,
            settings.r,
            settings.s,
            settings.t,
            settings.u,
            settings.v,
            settings.w,
            settings.x,
            puck
        )
        val enabled = locationPlugin.i().m
        val noBearing: v5.r_2? = null
        // Setup runs only when the settings are enabled and q is false. The weak context must
        // already be set, and if it has been collected the setup is skipped. p is created only
        // when still null.
        if (enabled && !locationPlugin.q) {
            val contextRef = locationPlugin.n
            if (contextRef == null) {
                throw UninitializedPropertyAccessException("lateinit property weakContext has not been initialized")
            }
            val context = contextRef.get() as Context?
            if (context != null) {
                if (locationPlugin.p == null) {
                    locationPlugin.p = I5.n_2(context)
                }
                locationPlugin.h()
            }
        }
        // The settings are read again after the setup step. The enabled path pushes the current
        // settings into the renderer, and the disabled path tears it down.
        if (locationPlugin.i().m) {
            val renderer = locationPlugin.o
            if (renderer != null) {
                val current = locationPlugin.i()
                renderer.a = current
                val layerPositions = renderer.d
                layerPositions.o = current.t
                layerPositions.p = current.u
                renderer.n.r()
                renderer.n.h()
                renderer.n = renderer.b(current)
                renderer.n.e(current.x)
                renderer.c(renderer.c.h as MapboxMap)
            }
            var locationProvider = locationPlugin.p
            if (locationProvider == null) {
                locationProvider = null
            }
            if (locationProvider != null) {
                val current = locationPlugin.i()
                val bearing = current.w
                // The bearing is passed only when current.v is true; otherwise null is passed.
                val activeBearing = if (current.v) bearing else noBearing
                (locationProvider.p as g7.f0_2).l(activeBearing)
            }
        } else {
            val renderer = locationPlugin.o
            if (renderer != null) {
                renderer.f = true
                renderer.n.w()
                val animators = renderer.e
                (animators.a_3 as J5.f_2).b()
                (animators.b as J5.g_2).b()
                (animators.d_2 as J5.h_2).b()
                (animators.c as J5.c_2).b()
                renderer.n.r()
                renderer.n.h()
            }
            // Clearing o and resetting q lets a later enabled pass repeat the setup above.
            locationPlugin.o = null
            val provider = locationPlugin.p
            if (provider != null) {
                @Suppress("UNCHECKED_CAST")
                val job = (provider.s as ConcurrentHashMap<Any?, Any?>).remove(locationPlugin) as d7.f0_2?
                if (job != null) {
                    job.a(null)
                }
            }
            locationPlugin.q = false
        }
        return z6.A_2.a
    }
}
