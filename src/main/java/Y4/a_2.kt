package Y4

/** Renamed Mapbox Compose FeaturesetFeatureScope (receiver of a feature click handler). */
typealias a_2 = com.mapbox.maps.extension.compose.style.interactions.FeaturesetFeatureScope
