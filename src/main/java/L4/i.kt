package L4

/** Renamed Mapbox Compose MapState. */
typealias i = com.mapbox.maps.extension.compose.MapState
