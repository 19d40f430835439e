/*
 * Collects composable listeners and, when rendered, passes each one the map, one remembered
 * OverlayState and the map id.
 */
package app.mapbox.values

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import com.mapbox.maps.MapboxMap

class MapOverlayHost : OverlayHostBase<MapboxMap>(1) {
    val listeners = mutableListOf<ComposeLambda3>()

    @Composable
    fun renderContent(mapboxMap: MapboxMap, mapId: String) {
        BaseContent(mapboxMap)
        renderRemembered(mapboxMap, mapId)
    }

    @Composable
    private fun renderRemembered(mapboxMap: MapboxMap, mapId: String) {
        // The remembered state survives recomposition, so every listener shares the same instance.
        val rememberedState = remember { OverlayState<MapboxMap, ViewportCoordinate>() }
        // The key is the same list object each time, so listeners added after launch run only once
        // this composable re-enters composition.
        LaunchedEffect(listeners) {
            listeners.forEach { it(mapboxMap, rememberedState, mapId) }
        }
    }

    companion object {
        @JvmStatic
        fun register(host: MapOverlayHost, factory: ComposeLambda3) {
            host.listeners.add(
                { m, s, mx -> factory(m, s, mx) }
            )
        }
    }
}
