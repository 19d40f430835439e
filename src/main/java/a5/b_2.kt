package a5

/** Renamed Mapbox Compose FormattedValue (symbol text). */
typealias b_2 = com.mapbox.maps.extension.compose.style.layers.FormattedValue
