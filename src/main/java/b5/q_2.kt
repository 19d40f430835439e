package b5

import com.mapbox.maps.extension.compose.style.layers.SymbolPlacementValue

/** Renamed Mapbox Compose SymbolPlacementValue constants. */
object q_2 {
    @JvmField val c = SymbolPlacementValue.LINE
}
