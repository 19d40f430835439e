package Q4

/** Bridge for the renamed Mapbox Compose `MapCompassScope` (the receiver of the map's compass slot). */
typealias a_2 = com.mapbox.maps.extension.compose.MapCompassScope
