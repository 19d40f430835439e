package T4

/** Renamed Mapbox Compose LongValue. */
typealias i = com.mapbox.maps.extension.compose.style.LongValue
