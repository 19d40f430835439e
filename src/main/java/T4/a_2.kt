package T4

/** Renamed Mapbox Compose BooleanValue. */
typealias a_2 = com.mapbox.maps.extension.compose.style.BooleanValue
