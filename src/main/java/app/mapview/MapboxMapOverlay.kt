/*
 * Composable render wrapper that hands the given map straight to the inherited renderMapboxMap,
 * adding no state.
 */
package app.mapview

import androidx.compose.runtime.Composable
import app.overlay.MapOverlayBase
import com.mapbox.maps.MapboxMap

class MapboxMapOverlay(id: Int) : MapOverlayBase(id) {
    @Composable
    fun render(
        mapboxMap: MapboxMap,
    ) {
        renderMapboxMap(mapboxMap)
    }
}
