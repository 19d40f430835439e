package app.mapview

import androidx.compose.runtime.Composer
import app.overlay.MapOverlayBase
import com.mapbox.maps.MapboxMap
import kotlin.jvm.internal.Lambda

// Recomposes one part of an overlay; id 0 renders the map, any other id renders the overlay part.
class MapOverlayLambda(
    val overlay: MapOverlayBase,
    val mapboxMap: MapboxMap,
    val changed: Int,
    val id: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    /**
     * The flags argument is ignored; the stored changed value is forwarded instead.
     */
    override fun invoke(composer: Composer, flags: Int) {
        // Bit 0 is always set on the forwarded value.
        val lastChanged = changed or 1
        // Only id 0 renders the map; every other id renders the overlay part.
        when (id) {
            0 -> overlay.renderMapboxMap(mapboxMap, composer, lastChanged)
            else -> overlay.renderMapboxMapOverlay(mapboxMap, composer, lastChanged)
        }
    }
}
