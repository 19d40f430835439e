package S4

/** Bridge for the renamed Mapbox Compose `MapScaleBarScope` (the receiver of the map's scale bar slot). */
typealias a_2 = com.mapbox.maps.extension.compose.MapScaleBarScope
