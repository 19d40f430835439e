package T4

/** Renamed Mapbox Compose DoubleValue. */
typealias e_2 = com.mapbox.maps.extension.compose.style.DoubleValue
