package b5

/** Renamed Mapbox Compose TextVariableAnchorListValue. */
typealias z_2 = com.mapbox.maps.extension.compose.style.layers.TextVariableAnchorListValue
