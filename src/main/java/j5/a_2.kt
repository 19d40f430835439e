package j5

/** Renamed Mapbox Compose GeoJSONSourceState. */
typealias a_2 = com.mapbox.maps.extension.compose.style.sources.generated.GeoJSONSourceState
