package T4

/** Renamed Mapbox Compose StringListValue. */
typealias k_2 = com.mapbox.maps.extension.compose.style.StringListValue
