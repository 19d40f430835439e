// Stand-in for the Mapbox Compose extension's MapboxMap composable, MapboxMapScope, ornament scopes and MapEffect.
package com.mapbox.maps.extension.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import com.mapbox.maps.MapView
import com.mapbox.maps.StandInMaps
import com.mapbox.maps.extension.compose.animation.viewport.MapViewportState
import com.mapbox.maps.extension.compose.animation.viewport.rememberMapViewportState
import kotlinx.coroutines.CoroutineScope

/** The stand-in map view of the enclosing MapboxMap; null outside one. */
val LocalMapView = staticCompositionLocalOf<MapView?> { null }

/** Receiver of a map's content (sources, layers, effects). */
object MapboxMapScope

/** Receivers of the ornament slots; the stand-in draws no ornaments. */
class MapCompassScope internal constructor() {
    @Composable
    fun Compass(modifier: Modifier = Modifier, contentPadding: PaddingValues? = null, alignment: Alignment? = null) {}
}

class MapScaleBarScope internal constructor() {
    @Composable
    fun ScaleBar(modifier: Modifier = Modifier, contentPadding: PaddingValues? = null, alignment: Alignment? = null) {}
}

class MapLogoScope internal constructor() {
    @Composable
    fun Logo(modifier: Modifier = Modifier, contentPadding: PaddingValues? = null, alignment: Alignment? = null) {}
}

class MapAttributionScope internal constructor() {
    @Composable
    fun Attribution(modifier: Modifier = Modifier, contentPadding: PaddingValues? = null, alignment: Alignment? = null) {}
}

/**
 * Shows an empty [MapView] and runs [style] and [content] so their sources and layers register
 * with its map; binds [mapState] and [mapViewportState] to it while composed.
 */
@Composable
fun MapboxMap(
    modifier: Modifier = Modifier,
    composeMapInitOptions: Any? = null,
    compass: @Composable MapCompassScope.() -> Unit = {},
    scaleBar: @Composable MapScaleBarScope.() -> Unit = {},
    logo: @Composable MapLogoScope.() -> Unit = {},
    attribution: @Composable MapAttributionScope.() -> Unit = {},
    mapState: MapState = rememberMapState(),
    mapViewportState: MapViewportState = rememberMapViewportState(),
    style: @Composable () -> Unit = {},
    content: (@Composable MapboxMapScope.() -> Unit)? = null,
) {
    val context = LocalContext.current
    val mapView = remember { MapView(context) }
    DisposableEffect(mapView, mapState) {
        StandInMaps.views.add(mapView)
        mapState.mapboxMap = mapView.mapboxMap
        onDispose {
            mapState.mapboxMap = null
            StandInMaps.views.remove(mapView)
        }
    }
    // The viewport state runs its queued camera commands on this map and follows its camera.
    mapViewportState.controller.MapContent(mapView, h0.o(currentComposer), 0)
    Box(modifier) {
        AndroidView(factory = { mapView }, modifier = Modifier.fillMaxSize())
        CompositionLocalProvider(LocalMapView provides mapView) {
            style()
            content?.invoke(MapboxMapScope)
            MapCompassScope().compass()
            MapScaleBarScope().scaleBar()
            MapLogoScope().logo()
            MapAttributionScope().attribution()
        }
    }
}

/** Runs [block] with the map view when [key1] changes. */
@Composable
fun MapEffect(key1: Any?, block: suspend CoroutineScope.(MapView) -> Unit) {
    val mapView = LocalMapView.current ?: error("MapEffect outside MapboxMap")
    LaunchedEffect(key1) { block(mapView) }
}

/** Runs [block] with the map view when [key1] or [key2] changes. */
@Composable
fun MapEffect(key1: Any?, key2: Any?, block: suspend CoroutineScope.(MapView) -> Unit) {
    val mapView = LocalMapView.current ?: error("MapEffect outside MapboxMap")
    LaunchedEffect(key1, key2) { block(mapView) }
}
