// Stand-in for the Mapbox Compose extension's MapState and rememberMapState (gesture settings of a composed map).
package com.mapbox.maps.extension.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.plugin.gestures.GesturesSettings

/** Map-wide settings the app sets; [mapboxMap] is the map it is bound to while composed. */
class MapState {
    var gesturesSettings: GesturesSettings by mutableStateOf(GesturesSettings())

    var mapboxMap: MapboxMap? = null
        internal set
}

@Composable
fun rememberMapState(key: String? = null, init: MapState.() -> Unit = {}): MapState =
    remember(key) { MapState().apply(init) }
