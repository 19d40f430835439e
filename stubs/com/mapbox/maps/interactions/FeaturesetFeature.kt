// Stand-in for Mapbox maps' FeaturesetFeature (a rendered feature handed to an interaction).
package com.mapbox.maps.interactions

import com.mapbox.geojson.Feature
import org.json.JSONObject

/** Wraps the GeoJSON [feature] that was clicked in layer [layerId]. */
class FeaturesetFeature(val feature: Feature, val layerId: String?) {
    val id: String? get() = feature.id()

    /** The feature's properties as JSON (empty when it has none). */
    fun getProperties(): JSONObject = JSONObject(feature.properties()?.toString() ?: "{}")
}
