/*
 * Bridges a Compose map screen to Mapbox. observeMapEvents first attaches a click listener, then
 * publishes the map into stateFlow after composition, and eventJob derives a camera-change event
 * stream from stateFlow. Clicks go through interactionState, which is read at click time, so
 * swapping the source needs no new listener. The saver keeps only that interaction source, so a
 * restored instance has no map until observeMapEvents runs again.
 */
package app.map.events

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.Saver
import app.map.interaction.StateSource
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.plugin.gestures.OnMapClickListener
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.transformLatest

/** Stateful helper that wires up Mapbox event collection. */
@OptIn(ExperimentalCoroutinesApi::class)
class MapEffects(
    interactionSource: StateSource,
) {
    /**
     * Null until the effect in observeMapEvents sets it. Each new value restarts the collection
     * behind eventJob.
     */
    val stateFlow: MutableStateFlow<MapboxMap?> = MutableStateFlow(null)
    val interactionState: MutableState<StateSource> = mutableStateOf(interactionSource)

    init {
        stateFlow.transformLatest<MapboxMap?, Any> { collectMapEvents(it, 6) }
        stateFlow.transformLatest<MapboxMap?, Any> { collectMapEvents(it, 7) }
        stateFlow.transformLatest<MapboxMap?, Any> { collectMapEvents(it, 8) }
        stateFlow.transformLatest<MapboxMap?, Any> { collectMapEvents(it, 9) }
    }

    /**
     * A cold flow: nothing is collected until a caller collects it. Each new map in stateFlow
     * cancels the previous camera-change stream and starts one on the new map. While the value is
     * null it emits nothing.
     */
    val eventJob: Flow<Any> = stateFlow.transformLatest<MapboxMap?, Any> { collectMapEvents(it, 10) }

    init {
        stateFlow.transformLatest<MapboxMap?, Any> { collectMapEvents(it, 11) }
        stateFlow.transformLatest<MapboxMap?, Any> { collectMapEvents(it, 12) }
        stateFlow.transformLatest<MapboxMap?, Any> { collectMapEvents(it, 13) }
        stateFlow.transformLatest<MapboxMap?, Any> { collectMapEvents(it, 14) }
        stateFlow.transformLatest<MapboxMap?, Any> { collectMapEvents(it, 0) }
        stateFlow.transformLatest<MapboxMap?, Any> { collectMapEvents(it, 1) }
        stateFlow.transformLatest<MapboxMap?, Any> { collectMapEvents(it, 2) }
        stateFlow.transformLatest<MapboxMap?, Any> { collectMapEvents(it, 3) }
        stateFlow.transformLatest<MapboxMap?, Any> { collectMapEvents(it, 4) }
        stateFlow.transformLatest<MapboxMap?, Any> { collectMapEvents(it, 5) }
    }

    /** Attaches the event collectors to [mapboxMap]. */
    @Composable
    fun observeMapEvents(mapboxMap: MapboxMap) {
        setupGestures(mapboxMap)
        // Keyed on Unit, so the map is published once when this call enters composition, after the
        // gesture listener above is attached.
        LaunchedEffect(Unit) {
            stateFlow.value = mapboxMap
        }
    }

    /** Configures the gestures plugin of [mapboxMap]. */
    @Composable
    fun setupGestures(mapboxMap: MapboxMap) {
        // The listener reads interactionState when a click happens, so a new source takes effect
        // without rebuilding it. It is added once per map and removed when the map leaves.
        val listener = remember(this) { OnMapClickListener { point -> interactionState.value.onMapClick(point) } }
        DisposableEffect(mapboxMap, listener) {
            mapboxMap.gesturesPlugin { addOnMapClickListener(listener) }
            onDispose { mapboxMap.gesturesPlugin { removeOnMapClickListener(listener) } }
        }
    }

    companion object {
        /**
         * Restoring gives an instance whose stateFlow is null again.
         */
        val saver: Saver<MapEffects, StateSource> = Saver(
            save = { it.interactionState.value },
            restore = { MapEffects(it) },
        )
    }
}
