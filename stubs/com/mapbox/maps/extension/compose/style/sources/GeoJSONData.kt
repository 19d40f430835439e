// Stand-in for the Mapbox Compose extension's GeoJSONData (the features a GeoJSON source shows).
package com.mapbox.maps.extension.compose.style.sources

import com.mapbox.geojson.Feature

/** The features of a GeoJSON source; equal when the features are equal. */
data class GeoJSONData(val features: List<Feature>) {
    constructor(feature: Feature) : this(listOf(feature))

    companion object {
        /** No features. */
        @JvmField
        val DEFAULT = GeoJSONData(emptyList())
    }
}
