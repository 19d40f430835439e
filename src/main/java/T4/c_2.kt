package T4

/** Renamed Mapbox Compose DoubleListValue. */
typealias c_2 = com.mapbox.maps.extension.compose.style.DoubleListValue
