package T4

/** Renamed Mapbox Compose ColorValue. */
typealias b_2 = com.mapbox.maps.extension.compose.style.ColorValue
