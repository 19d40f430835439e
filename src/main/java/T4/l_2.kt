package T4

/** Renamed Mapbox Compose StringValue. */
typealias l_2 = com.mapbox.maps.extension.compose.style.StringValue
