package M4

/** Renamed Mapbox Compose MapViewportState. */
typealias h_2 = com.mapbox.maps.extension.compose.animation.viewport.MapViewportState
