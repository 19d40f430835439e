// Stand-in for the Mapbox Compose extension's GeoJSONSourceState: a GeoJSON source's data and options.
package com.mapbox.maps.extension.compose.style.sources.generated

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.mapbox.geojson.Feature
import com.mapbox.maps.StandInSource
import com.mapbox.maps.extension.compose.style.DoubleValue
import com.mapbox.maps.extension.compose.style.sources.GeoJSONData
import java.util.UUID

/** One GeoJSON source: [data] and the options the app sets; its id is made up per instance. */
class GeoJSONSourceState(
    override val sourceId: String = "COMPOSE_SOURCE_ID_geojson_" + UUID.randomUUID(),
) : StandInSource {
    var data: GeoJSONData by mutableStateOf(GeoJSONData.DEFAULT)
    var tolerance: DoubleValue? by mutableStateOf(null)

    override val features: List<Feature> get() = data.features

    override fun toString() = "GeoJSONSourceState($sourceId, ${features.size} features)"
}
