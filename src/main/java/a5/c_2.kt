package a5

/** Renamed Mapbox Compose ImageValue (symbol icon). */
typealias c_2 = com.mapbox.maps.extension.compose.style.layers.ImageValue
