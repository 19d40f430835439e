package L4

/** Renamed Mapbox Compose MapboxMapScope. */
typealias l_2 = com.mapbox.maps.extension.compose.MapboxMapScope
