// Stand-in for the Mapbox Compose extension's GenericStyle and LayerPositionedContent (style URI plus content placed by layer position).
package com.mapbox.maps.extension.compose.style

import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.key
import com.mapbox.maps.LayerPosition
import com.mapbox.maps.extension.compose.LocalMapView

/** Composable content keyed by the layer position it goes to (values are `@Composable () -> Unit`). */
open class LayerPositionedContent {
    val contents = LinkedHashMap<LayerPosition, Any>()
}

/** Sets the map's style URI and composes each layer-positioned content. */
@Composable
fun GenericStyle(style: String, layerPositionedContent: LayerPositionedContent = LayerPositionedContent()) {
    val mapView = LocalMapView.current ?: error("GenericStyle outside MapboxMap")
    SideEffect { mapView.mapboxMap.styleUri = style }
    for ((position, content) in layerPositionedContent.contents) {
        key(position) { content.asComposable()() }
    }
}

// A generic cast: a composable lambda object is a Function2 whatever type it was stored under.
@Suppress("UNCHECKED_CAST")
private fun <T> Any.castTo(): T = this as T

private fun Any.asComposable(): @Composable () -> Unit = castTo()
