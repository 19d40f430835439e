/*
 * Turns a possibly null MapboxMap and a number into one stream of Mapbox events and emits it into
 * the calling flow collector. It is the body run by the transformLatest calls in MapEffects, so
 * each call lives until its stream ends or the collector is cancelled.
 */
package app.map.events

import com.mapbox.maps.MapboxMap
import com.mapbox.maps.coroutine.cameraChangedCoalescedEvents
import com.mapbox.maps.coroutine.cameraChangedEvents
import com.mapbox.maps.coroutine.mapIdleEvents
import com.mapbox.maps.coroutine.mapLoadedEvents
import com.mapbox.maps.coroutine.mapLoadingErrorEvents
import com.mapbox.maps.coroutine.renderFrameFinishedEvents
import com.mapbox.maps.coroutine.renderFrameStartedEvents
import com.mapbox.maps.coroutine.resourceRequestEvents
import com.mapbox.maps.coroutine.sourceAddedEvents
import com.mapbox.maps.coroutine.sourceDataLoadedEvents
import com.mapbox.maps.coroutine.sourceRemovedEvents
import com.mapbox.maps.coroutine.styleDataLoadedEvents
import com.mapbox.maps.coroutine.styleImageMissingEvents
import com.mapbox.maps.coroutine.styleImageRemoveUnusedEvents
import com.mapbox.maps.coroutine.styleLoadedEvents
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow

/**
 * Observes Mapbox events and forwards them into flows. The event stream is picked by [caseIndex];
 * without a map nothing is emitted.
 */
internal suspend fun FlowCollector<Any>.collectMapEvents(mapboxMap: MapboxMap?, caseIndex: Int) {
    // Indexes 0 to 13 each pick one stream. Any other value, such as 14 or -1, falls to
    // sourceRemovedEvents. A null map makes every branch null, which becomes an empty flow.
    val events = when (caseIndex) {
        0 -> mapboxMap?.sourceDataLoadedEvents
        1 -> mapboxMap?.styleImageMissingEvents
        2 -> mapboxMap?.styleImageRemoveUnusedEvents
        3 -> mapboxMap?.renderFrameStartedEvents
        4 -> mapboxMap?.renderFrameFinishedEvents
        5 -> mapboxMap?.resourceRequestEvents
        6 -> mapboxMap?.mapLoadedEvents
        7 -> mapboxMap?.mapLoadingErrorEvents
        8 -> mapboxMap?.styleLoadedEvents
        9 -> mapboxMap?.styleDataLoadedEvents
        10 -> mapboxMap?.cameraChangedEvents
        11 -> mapboxMap?.cameraChangedCoalescedEvents
        12 -> mapboxMap?.mapIdleEvents
        13 -> mapboxMap?.sourceAddedEvents
        else -> mapboxMap?.sourceRemovedEvents
    } ?: emptyFlow()

    // Suspends while it forwards every event. Under transformLatest, a new map cancels this call.
    emitAll(events)
}
