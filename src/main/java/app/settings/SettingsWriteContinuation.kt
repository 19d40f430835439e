/*
 * Writes a tracked trip's fields into preferences and starts the sync loader coroutine.
 * writeTrackedTrip runs inside a single edit block, so all its keys are stored together.
 * startSyncLoader launches a SyncLoader built from the given state in the receiver scope.
 */
package app.settings

import androidx.datastore.preferences.core.MutablePreferences
import app.data.SyncKey
import app.map.events.MapEffects
import app.sync.SyncLoader
import app.tasks.W_2
import kotlin.jvm.internal.y
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import o7.p_2

/**
 * Null stop ids and counters are stored as an empty string and 0. The journey trip id repeats id,
 * and the resumed key is cleared to empty.
 */
fun MutablePreferences.writeTrackedTrip(
    id: String,
    routeId: String,
    endStopId: String?,
    startStopId: String?,
    journeyStarted: Int?,
    trackingActive: Int?,
    timestamp: p_2
) {
    set(TrackedTripStore.tripIdKey, id)
    set(TrackedTripStore.tripRouteIdKey, routeId)
    set(TrackedTripStore.tripEndStopIdKey, endStopId ?: "")
    set(TrackedTripStore.tripStartStopIdKey, startStopId ?: "")
    set(TrackedTripStore.journeyTripIdKey, id)
    set(TrackedTripStore.journeyStartedKey, journeyStarted ?: 0)
    set(TrackedTripStore.journeyLastReceivedKey, trackingActive ?: 0)
    set(TrackedTripStore.journeyFirstPassedKey, timestamp.m.epochSecond)
    set(TrackedTripStore.journeyResumedKey, "")
}

fun CoroutineScope.startSyncLoader(
    syncHandler: MapEffects,
    ioKey: SyncKey,
    repairedUpdateState: TransitViewModel,
    ioScope: CoroutineScope,
    mainThreadState: W_2,
    mutableState: y,
    airTransitState: W_2
) {
    // The SyncLoader instance itself is the launched coroutine body, so it runs in this receiver
    // scope.
    launch(block = SyncLoader(syncHandler, ioKey, repairedUpdateState, ioScope, mainThreadState, mutableState, airTransitState, null, 7))
}
