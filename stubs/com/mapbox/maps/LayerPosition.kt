// Stand-in for Mapbox maps' LayerPosition (where a layer goes: above / below a layer id, or at an index).
package com.mapbox.maps

/** Names the layer to go above or below, or an index. */
data class LayerPosition(val above: String?, val below: String?, val at: Int?)
