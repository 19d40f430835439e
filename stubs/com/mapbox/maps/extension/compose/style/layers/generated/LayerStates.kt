// Stand-in for the Mapbox Compose extension's LineLayerState and SymbolLayerState: keep filter, visibility and properties.
package com.mapbox.maps.extension.compose.style.layers.generated

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.mapbox.maps.InteractionContext
import com.mapbox.maps.StandInLayer
import com.mapbox.maps.extension.compose.style.LongValue
import com.mapbox.maps.extension.compose.style.interactions.LayerInteractionsState
import com.mapbox.maps.extension.compose.style.layers.Filter
import com.mapbox.maps.extension.compose.style.layers.VisibilityValue
import com.mapbox.maps.interactions.FeaturesetFeature

/**
 * The state of one layer: filter, visibility, min zoom and style properties by their style name
 * (e.g. "line-color"), each a snapshot state so Compose sees changes.
 */
abstract class LayerState(val interactionsState: LayerInteractionsState) : StandInLayer {
    override var layerId: String = ""
        internal set
    override var sourceId: String? = null
        internal set

    private val properties = LinkedHashMap<String, MutableState<Any?>>()

    /** The state that holds property [name]; made on first use. */
    fun property(name: String): MutableState<Any?> = properties.getOrPut(name) { mutableStateOf(null) }

    var filter: Filter?
        get() = property("filter").value as Filter?
        set(value) { property("filter").value = value }

    var visibility: VisibilityValue?
        get() = property("visibility").value as VisibilityValue?
        set(value) { property("visibility").value = value }

    var minZoom: LongValue?
        get() = property("minzoom").value as LongValue?
        set(value) { property("minzoom").value = value }

    /** Set properties by name (unset ones left out). */
    fun values(): Map<String, Any> =
        properties.mapNotNull { (k, v) -> v.value?.let { k to it } }.toMap()

    override fun describe(): String = values().entries.joinToString(", ") { "${it.key}=${it.value}" }

    override fun click(feature: FeaturesetFeature, context: InteractionContext): Boolean =
        interactionsState.click(feature, context)
}

open class LineLayerState(interactionsState: LayerInteractionsState = LayerInteractionsState()) : LayerState(interactionsState)

open class SymbolLayerState(interactionsState: LayerInteractionsState = LayerInteractionsState()) : LayerState(interactionsState)
