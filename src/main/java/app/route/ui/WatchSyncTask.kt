/*
 * Bundles several unrelated suspending jobs into one function object: invoke switches on kind and
 * casts receiver, input and arg to the types that branch expects. Kinds 6 to 11 edit a
 * MutablePreferences handed in as arg, and kinds 6 to 9 key their entries by the widget id held in
 * index. The other branches write settings, await a location fix, or loop over frames or pager
 * pages. A caller must pair each kind with the constructor that fills the fields it reads, or the
 * casts fail.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.route.ui

import android.app.Service
import android.content.Context
import android.location.Location
import android.net.Uri
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.withInfiniteAnimationFrameNanos
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.window.PopupLayout
import androidx.datastore.preferences.core.MutablePreferences
import app.settings.LabeledOption
import app.settings.SettingsStore
import app.util.DataStore
import app.util.saveUri
import widget.LastFix
import widget.RouteStatusSnapshot
import widget.StationWidgetConfig
import widget.StationWidgetSnapshot
import widget.WidgetRepository
import widget.directionKey
import widget.routeKey
import widget.routeSnapshotKey
import widget.sortingKey
import widget.stationKey
import widget.stationSnapshotKey
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.tasks.CancellationTokenSource
import com.mapbox.maps.CoordinateBounds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * Suspending task whose work is chosen by [kind]; [arg] is the coroutine scope
 * (kind 3) or the preferences being edited (kinds 6 to 11).
 */
class WatchSyncTask private constructor(
    private val kind: Int,
    private val index: Int,
    private val receiver: Any?,
    private val input: Any?,
) : suspend (Any?) -> Any? {

    /**
     * Only this constructor sets index, so kinds 6 to 9 must be built with it; receiver stays
     * null.
     */
    constructor(index: Int, kind: Int, input: Any?) : this(kind, index, null, input)

    /**
     * Leaves index at 0 and receiver null, so it fits only kinds that read input alone, such as 3
     * and 5.
     */
    constructor(input: Any?, kind: Int) : this(kind, 0, null, input)

    /**
     * Needed by every branch that reads receiver: kinds 0, 1, 2, 4, 10 and 11, and any kind
     * outside 0 to 11.
     */
    constructor(receiver: Any?, input: Any?, kind: Int) : this(kind, 0, receiver, input)

    /**
     * Each branch returns Unit except two: kind 5 returns the fix or null, and kind 2's loop never
     * returns.
     */
    override suspend fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                val settings = receiver as SettingsStore
                @Suppress("UNCHECKED_CAST")
                val state = input as MutableState<Boolean>
                // The store receives the opposite of the current value; state itself is not
                // written here.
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
                // The loop has no exit, so the task ends only when its coroutine is cancelled,
                // which surfaces at a delay or during the scroll animation.
                while (true) {
                    val pager = receiver as PagerState
                    // Wraps with modulo: with three pages, page 2 goes to (2 + 1) % 3 = 0.
                    val nextPage = (pager.currentPage + 1) % (input as List<*>).size
                    pager.animateScrollToPage(nextPage, animationSpec = spring())
                    delay(3000L)
                }
            }
            3 -> {
                // Checks the view's position on screen once per frame.
                val scope = arg as CoroutineScope
                while (scope.isActive) {
                    // Suspends until the next frame, so the check runs once per frame with no work
                    // in the frame callback.
                    withInfiniteAnimationFrameNanos { }
                    // The popup compares its anchor's position on screen with the previous frame's
                    // and moves when it changed; its fields are private, so its own poll does it.
                    val view = input as PopupLayout
                    view.pollForLocationOnScreenChange()
                }
                return Unit
            }
            4 -> {
                // The receiver is the watch listener service.
                val applicationContext: Context = (receiver as Service).applicationContext
                // Built on the application context rather than on the service itself.
                val store = SettingsStore(applicationContext)
                @Suppress("UNCHECKED_CAST")
                val set = input as Set<String>
                store.setStarredStations(set)
                return Unit
            }
            5 -> {
                // Requests a single location fix at balanced power accuracy.
                val client = input as FusedLocationProviderClient
                return suspendCancellableCoroutine<Location?> { cont ->
                    val tokenSource = CancellationTokenSource()
                    // Cancelling the coroutine also cancels the pending location request through
                    // its token.
                    cont.invokeOnCancellation { tokenSource.cancel() }
                    // A failed request resumes with null, so callers get the same result for a
                    // failure as for a success that has no location.
                    client.getCurrentLocation(102, tokenSource.token)
                        .addOnSuccessListener { cont.resume(it) }
                        .addOnFailureListener { cont.resume(null) }
                }
            }
            6 -> {
                val prefs = arg as MutablePreferences
                // index serves as the widget id in every key helper, so each widget keeps its own
                // entries.
                val key = routeKey(index)
                val route = input as String
                prefs[key] = route
                return Unit
            }
            7 -> {
                val prefs = arg as MutablePreferences
                val key = routeSnapshotKey(index)
                val encoded = WidgetRepository.json.encodeToString(RouteStatusSnapshot.serializer(), input as RouteStatusSnapshot)
                prefs[key] = encoded
                return Unit
            }
            8 -> {
                val prefs = arg as MutablePreferences
                val stationKey = stationKey(index)
                val config = input as StationWidgetConfig
                val stationId = config.stationId
                prefs[stationKey] = stationId
                // Direction and sorting are saved as their toString form, so whatever reads them
                // back must parse that form.
                prefs[directionKey(index)] = config.direction.toString()
                prefs[sortingKey(index)] = config.sorting.toString()
                return Unit
            }
            9 -> {
                val prefs = arg as MutablePreferences
                val key = stationSnapshotKey(index)
                val encoded = WidgetRepository.json.encodeToString(StationWidgetSnapshot.serializer(), input as StationWidgetSnapshot)
                prefs[key] = encoded
                return Unit
            }
            10 -> {
                // Widgets removed from the home screen: their settings and snapshots go too.
                val prefs = arg as MutablePreferences
                // Each id loses all six keys that kinds 6 to 9 write; an empty array changes
                // nothing.
                for (widgetId in receiver as IntArray) {
                    prefs.remove(stationKey(widgetId))
                    prefs.remove(directionKey(widgetId))
                    prefs.remove(sortingKey(widgetId))
                    prefs.remove(stationSnapshotKey(widgetId))
                    prefs.remove(routeKey(widgetId))
                    prefs.remove(routeSnapshotKey(widgetId))
                }
                return Unit
            }
            11 -> {
                // The last fix of the "nearest" widgets, as JSON; null forgets it.
                val prefs = arg as MutablePreferences
                val fix = receiver as LastFix?
                if (fix == null) {
                    prefs.remove(WidgetRepository.nearestLastFixKey)
                } else {
                    prefs[WidgetRepository.nearestLastFixKey] = WidgetRepository.json.encodeToString(LastFix.serializer(), fix)
                }
                return Unit
            }
            else -> {
                // Every kind outside 0 to 11 falls here and saves the URI through the repository
                // held by the DataStore receiver.
                val repository = (receiver as DataStore).repository
                val uri = input as Uri
                repository.saveUri(uri)
                return Unit
            }
        }
    }
}
