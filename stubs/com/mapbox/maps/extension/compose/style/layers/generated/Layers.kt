// Stand-in for the Mapbox Compose extension's LineLayer and SymbolLayer composables: register source and layer with the map.
package com.mapbox.maps.extension.compose.style.layers.generated

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import com.mapbox.maps.extension.compose.LocalMapView
import com.mapbox.maps.extension.compose.style.sources.generated.GeoJSONSourceState

@Composable
fun LineLayer(sourceState: GeoJSONSourceState, layerId: String, lineLayerState: LineLayerState = remember { LineLayerState() }) =
    AddLayer(sourceState, layerId, lineLayerState)

@Composable
fun SymbolLayer(sourceState: GeoJSONSourceState, layerId: String, symbolLayerState: SymbolLayerState = remember { SymbolLayerState() }) =
    AddLayer(sourceState, layerId, symbolLayerState)

@Composable
private fun AddLayer(sourceState: GeoJSONSourceState, layerId: String, state: LayerState) {
    val mapView = LocalMapView.current ?: error("Layer $layerId outside MapboxMap")
    DisposableEffect(mapView, sourceState, layerId, state) {
        state.layerId = layerId
        state.sourceId = sourceState.sourceId
        mapView.mapboxMap.addSource(sourceState)
        mapView.mapboxMap.addLayer(state)
        onDispose { mapView.mapboxMap.removeLayer(layerId) }
    }
}
