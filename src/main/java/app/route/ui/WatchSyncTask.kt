package app.route.ui

import android.content.Context
import android.location.Location
import android.net.Uri
import androidx.compose.animation.core.withInfiniteAnimationFrameNanos
import androidx.compose.runtime.MutableState
import app.map.MapView2
import app.pager.PagerController
import app.request.SendRequest
import app.settings.LabeledOption
import app.settings.SettingsStore
import app.util.DataStore
import app.util.DataStoreSource
import app.util.Preferences
import widget.RouteStatusSnapshot
import widget.StationWidgetConfig
import widget.StationWidgetSnapshot
import app.util.directionKey
import app.util.routeKey
import app.util.routeSnapshotKey
import app.util.sortingKey
import app.util.stationIdKey
import app.util.stationSnapshotKey
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.tasks.CancellationTokenSource
import com.mapbox.maps.CoordinateBounds
import io.goodservice.theweekendest.watch.PhoneWatchListenerService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * Suspending task whose work is chosen by [kind]; [arg] is the coroutine scope
 * (kind 3) or the preferences being edited (kinds 6 to 9).
 */
class WatchSyncTask private constructor(
    private val kind: Int,
    private val index: Int,
    private val receiver: Any?,
    private val input: Any?,
) : suspend (Any?) -> Any? {

    /**
     * Unlike the primary constructor, this one takes index before kind and leaves receiver null;
     * kinds 6 to 9 read index.
     */
    constructor(index: Int, kind: Int, input: Any?) : this(kind, index, null, input)

    constructor(input: Any?, kind: Int) : this(kind, 0, null, input)

    constructor(receiver: Any?, input: Any?, kind: Int) : this(kind, 0, receiver, input)

    /**
     * Every branch returns Unit except kind 5, which returns a Location or null, and kind 2, which
     * never returns normally.
     */
    override suspend fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                val settings = receiver as SettingsStore
                @Suppress("UNCHECKED_CAST")
                val state = input as MutableState<Boolean>
                val bounds: CoordinateBounds = newJerseyBounds
                // Stores the inverse of the current value; the state itself is not changed here.
                val enabled = !state.value
                settings.setBooleanSetting(enabled)
                return Unit
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val onSelected = receiver as suspend (LabeledOption) -> Unit
                val option = input as LabeledOption
                onSelected.invoke(option)
                return Unit
            }
            2 -> {
                // Moves the pager one page on every three seconds, wrapping at the end.
                delay(3000L)
                // Ends only when the coroutine is cancelled, which delay raises as an exception.
                while (true) {
                    val pager = receiver as PagerController
                    // Wraps to the first page after the last: with 4 items, page 3 goes to 0. The
                    // list must not be empty, since a size of 0 makes the modulo throw.
                    val nextPage = (pager.currentPage() + 1) % (input as List<*>).size
                    pager.scrollToPage(nextPage, SendRequest.animationSpec(7, null))
                    delay(3000L)
                }
            }
            3 -> {
                // Checks the view's position on screen once per frame.
                val scope = arg as CoroutineScope
                while (scope.isActive) {
                    // Suspends until the next frame, so isActive is checked once per frame.
                    withInfiniteAnimationFrameNanos { }
                    val view = input as MapView2
                    // The array still holds the previous frame's position. It is read before
                    // getLocationOnScreen overwrites it in place, and the new values stay for the
                    // next comparison.
                    val location = view.locationOnScreen
                    val oldX = location[0]
                    val oldY = location[1]
                    view.anchorView.getLocationOnScreen(location)
                    if (oldX != location[0] || oldY != location[1]) {
                        view.onPositionChanged()
                    }
                }
                return Unit
            }
            4 -> {
                val factory = SettingsStore.factory
                val applicationContext: Context = (receiver as PhoneWatchListenerService).applicationContext
                val store = SettingsStore(applicationContext)
                val set = input as Set<*>
                store.setStarredStations(set)
                return Unit
            }
            5 -> {
                // Requests a single location fix at balanced power accuracy.
                val client = input as FusedLocationProviderClient
                // A failed request resumes with null instead of throwing, so callers get null both
                // for no fix and for an error.
                return suspendCancellableCoroutine<Location?> { cont ->
                    val tokenSource = CancellationTokenSource()
                    // Cancelling the coroutine also cancels the pending location request.
                    cont.invokeOnCancellation { tokenSource.cancel() }
                    client.getCurrentLocation(102, tokenSource.token)
                        .addOnSuccessListener { cont.resume(it) }
                        .addOnFailureListener { cont.resume(null) }
                }
            }
            6 -> {
                val prefs = arg as Preferences
                val key = routeKey(DataStoreSource.keys, index)
                val route = input as String
                prefs.put(key, route)
                return Unit
            }
            7 -> {
                val prefs = arg as Preferences
                val key = routeSnapshotKey(DataStoreSource.keys, index)
                // Snapshots are stored as JSON strings under the key for this index.
                val encoded = DataStoreSource.json.encodeToString(RouteStatusSnapshot.serializer(), input as RouteStatusSnapshot)
                prefs.put(key, encoded)
                return Unit
            }
            8 -> {
                val prefs = arg as Preferences
                val keys = DataStoreSource.keys
                val stationKey = stationIdKey(keys, index)
                val config = input as StationWidgetConfig
                val stationId = config.stationId
                prefs.put(stationKey, stationId)
                // Direction and sorting are stored as their toString forms, under keys for the
                // same index as the station id.
                prefs.put(directionKey(keys, index), config.direction.toString())
                prefs.put(sortingKey(keys, index), config.sorting.toString())
                return Unit
            }
            9 -> {
                val prefs = arg as Preferences
                val key = stationSnapshotKey(DataStoreSource.keys, index)
                val encoded = DataStoreSource.json.encodeToString(StationWidgetSnapshot.serializer(), input as StationWidgetSnapshot)
                prefs.put(key, encoded)
                return Unit
            }
            else -> {
                // Any kind outside 0 to 9 ends up here.
                val repository = (receiver as DataStore).repository
                val uri = input as Uri
                repository.saveUri(uri)
                return Unit
            }
        }
    }
}
