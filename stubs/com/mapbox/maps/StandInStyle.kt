// Stand-in only (no Mapbox counterpart): how the stand-in map sees the sources and layers that the Compose extension registers.
package com.mapbox.maps

import com.mapbox.geojson.Feature
import com.mapbox.maps.interactions.FeaturesetFeature

/** A source as the stand-in map holds it: its id and current features. */
interface StandInSource {
    val sourceId: String
    val features: List<Feature>
}

/** A layer as the stand-in map holds it: id, source, printable properties and click handling. */
interface StandInLayer {
    val layerId: String
    val sourceId: String?
    /** Filter, visibility and properties as text. */
    fun describe(): String
    /** Passes a click on [feature] to the handlers set on this layer; true when one consumed it. */
    fun click(feature: FeaturesetFeature, context: InteractionContext): Boolean
}

/** The map views the stand-in Compose MapboxMap made, newest last, so a run or test can reach them. */
object StandInMaps {
    val views = mutableListOf<MapView>()

    /** The newest map, or null when no MapboxMap has been composed. */
    val current: MapboxMap? get() = views.lastOrNull()?.mapboxMap
}
