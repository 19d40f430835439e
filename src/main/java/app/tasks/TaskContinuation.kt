/*
 * Dispatches on an integer kind to one of many suspend bodies, each reading its inputs from the
 * firstArg, secondArg and captured slots set at construction and from the receiver passed at call
 * time. The object is used as a two-argument function: invoke wraps invokeSuspend in a suspend
 * lambda and starts it on the caller's continuation, so it either returns a result at once or
 * suspends. Each branch casts the slots to the types it expects, so a kind paired with the wrong
 * arguments fails with ClassCastException. The bodies cover flow collection into state holders, a
 * subway line status lookup, map source collection, preference writes, messages, scrolling and
 * back-stack seeking.
 */
package app.tasks

import adapters.SourceUpdateCollector
import android.net.Uri
import android.util.Log
import android.view.InputEvent
import androidx.appfunctions.service.internal.AggregatedAppFunctionInvoker
import app.assistant.StationCodePattern
import app.assistant.StationNameFormatter
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import bindings.HostCallback
import channelflows.ChannelBackedFlow
import clock.Zones
import com.google.android.gms.internal.measurement.B1_2
import com.google.android.gms.internal.measurement.V1_2
import com.mapbox.geojson.Point
import com.mapbox.maps.MapboxLogger
import com.mapbox.maps.MapboxMap
import dates.DateConversions
import edits.PreferencesEdit
import flows.EventSource
import flows.EventStream
import flows.ScopedFlowBlock
import formatting.RouteTokenFormatter
import functions.FunctionFailedException
import functions.FunctionRequest
import functions.InvalidArgumentException
import http.HttpStatusException
import icons.AppIconOption
import io.goodservice.theweekendest.TheWeekendestApplication
import io.goodservice.theweekendest.assistant.LineStatus
import java.io.IOException
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.withContext
import links.LinkOpener
import lists.ListScrollState
import lists.ScrollToItemBlock
import mapcallbacks.MapEventHandler
import mapsources.MapSourceHolder
import mapsources.SourcePropertyFlow
import measurement.MeasurementClient
import model.StopIds
import navigation.BackStackEntry
import permissions.StartupPrompt
import prefs.LocationPreferences
import prefs.LocationStoreDelegate
import prefs.SaveDoubleEdit
import prefs.SaveStringEdit
import prefs.TrackedTripStore
import prefs.TripPreferences
import prefs.TripStoreDelegate
import priorities.ScrollPriority
import scopes.ScopedTask
import service.FunctionServiceHost
import snackbar.MessageHostState
import snackbar.MessageResult
import snackbar.MessageVisuals
import streams.StageHandler
import streams.StreamItem
import streams.StreamStage
import transitions.SeekState
import trips.Destination
import trips.Trip
import viewmodels.MainViewModel
import widget.WidgetNoticeBuilder

/**
 * Runs one of several coroutine bodies, chosen by [kind], with the values captured at construction.
 */
class TaskContinuation(
    private val kind: Int,
    private val firstArg: Any?,
    private val secondArg: Any?,
    private val captured: Any? = null,
) : Function2<Any?, Continuation<Any?>, Any?> {

    /**
     * Gives this object the Function2 shape of a suspend block with a receiver: p1 becomes the
     * receiver for invokeSuspend and p2 is the caller's continuation.
     * startCoroutineUninterceptedOrReturn runs the body on the current thread without a dispatcher
     * hop and returns either its value or the suspension marker.
     */
    override fun invoke(p1: Any?, p2: Continuation<Any?>): Any? {
        val body: suspend () -> Any? = { invokeSuspend(p1) }
        return body.startCoroutineUninterceptedOrReturn(p2)
    }

    /**
     * Every branch casts untyped slots, including generic Flow, FlowCollector and Map types whose
     * type arguments cannot be checked at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun invokeSuspend(receiver: Any?): Any? {
        // Most branches yield Unit; kind 2 yields a LineStatus, kind 7 yields the scoped task's
        // result, and kinds 6, 8 and 13 yield whatever their final call returns.
        return when (kind) {
            // Kind 0 forwards the receiver scope and secondArg to the stored action and discards
            // its result.
            0 -> {
                (firstArg as ScopedAction).invoke(receiver as CoroutineScope, secondArg as ActionInput)
                Unit
            }
            1 -> {
                val flow = secondArg as Flow<Any?>
                val context = firstArg as CoroutineContext
                val scope = receiver as StateProducerScope
                // With no extra context the flow is collected directly in the caller's coroutine;
                // otherwise withContext runs the collection under that context and returns to the
                // caller's context once it ends.
                if (context == EmptyCoroutineContext) {
                    flow.collect(StateCollector(scope, 0))
                } else {
                    withContext(context, CollectIntoState(flow, scope, null, 0) as suspend CoroutineScope.() -> Unit)
                }
                Unit
            }
            2 -> {
                val lineName = captured as String
                // Blank input is rejected before any network call, so a query of only spaces never
                // reaches the routes API.
                if (lineName.isBlank()) {
                    throw InvalidArgumentException("A line name is required, e.g. \"A\" or \"7\".", 2)
                }
                // The service host is reached through the callback, and its application context is
                // cast to the app's Application subclass to reach the dependency container.
                val appContext = ((firstArg as HostCallback).host as FunctionServiceHost).appContext
                val application = appContext.applicationContext as TheWeekendestApplication
                val container = application.container
                // Any exception from fetching routes is rethrown as FunctionFailedException
                // carrying the original message, so callers see one failure type for every fetch
                // error.
                val routesById = try {
                    val response = container.routesRepository().api.getRoutes()
                    V1_2.n(response.routes, null)
                } catch (e: Exception) {
                    throw FunctionFailedException("Couldn't get the latest train data: " + e.message)
                }
                val routes = routesById.values
                val query = lineName.lowercase(Locale.ROOT)
                // Normalization lowercases with Locale.ROOT, removes FILLER_WORDS_PATTERN matches,
                // then replaces EXPRESS_PATTERN matches with x and trims the ends.
                val stripped = StationNameFormatter.FILLER_WORDS_PATTERN.replace(query, "")
                val trimmed = StationNameFormatter.EXPRESS_PATTERN.replace(stripped, "x").trim()
                // Fall back to the raw input when normalizing leaves nothing to match
                val normalized = if (trimmed.isEmpty()) lineName.lowercase(Locale.ROOT).trim() else trimmed
                // Exact matches compare only the route name, ignoring case, with the normalized
                // query.
                val exactMatches = routes.filter { it.name.equals(normalized, ignoreCase = true) }
                // Partial matches skip exact ones and test whether the name, the alternate name or
                // the formatted train name contains the query; listOfNotNull drops a null
                // alternate name.
                val partialMatches = routes.filter { route ->
                    !exactMatches.contains(route) &&
                        listOfNotNull(
                            route.name,
                            route.alternateName,
                            StationNameFormatter.formatTrainName(route.name, route.alternateName),
                        ).any { it.lowercase(Locale.ROOT).contains(normalized, false) }
                }
                // Exact matches come first in the combined list, so an exact name wins over every
                // partial match; with neither, the call fails as an invalid argument.
                val route = (exactMatches + partialMatches).firstOrNull()
                    ?: throw InvalidArgumentException("No subway line matches \"" + lineName + "\".", 0)
                val status = route.status
                // Section texts are flattened into one list, station codes in them are rewritten
                // through RouteTokenFormatter with the fetched routes, and double asterisks are
                // removed.
                val details = WidgetNoticeBuilder.buildSections(route, emptyList())
                    .flatMap { it.texts }
                    .map {
                        StationCodePattern.STATION_CODE_PATTERN.replace(it, RouteTokenFormatter(routesById, 1))
                            .replace("**", "")
                    }
                val title = StationNameFormatter.formatTrainName(route.name, route.alternateName)
                val builder = StringBuilder()
                // The phrase is picked by the status ordinal, so reordering the status enum's
                // constants changes the wording; an ordinal outside 0 to 8 throws.
                val phrase = when (status.ordinal) {
                    0 -> "is delayed"
                    1 -> "has no service"
                    2 -> "has service changes"
                    3 -> "is running slow"
                    4 -> "has irregular service"
                    5 -> "has good service"
                    6 -> "isn't scheduled to run right now"
                    7 -> "has no data right now"
                    8 -> "has partial service"
                    else -> throw NoWhenBranchMatchedException()
                }
                // For a title "A train" whose status has ordinal 0, this yields "The A train is delayed.",
                // followed by the first detail sentence if there is one.
                builder.append("The " + title + " " + phrase + ".")
                // Only the first detail joins the summary; the full list still goes into the
                // returned details.
                val firstDetail = details.firstOrNull()
                if (firstDetail != null) {
                    builder.append(" " + firstDetail)
                }
                val summary = builder.toString()
                // The result holds the raw route name, the formatted title, the status label, all
                // details, the summary and a string built by appending the route id.
                LineStatus(
                    route.name,
                    title,
                    status.label,
                    details,
                    summary,
                    "https://www.train-status.example/trains/" + route.id,
                )
            }
            // Kind 3 opens the channel-backed flow's source in the receiver scope and re-emits
            // everything it yields into the collector.
            3 -> {
                val scope = receiver as CoroutineScope
                val collector = firstArg as FlowCollector<Any?>
                collector.emitAll((secondArg as ChannelBackedFlow).openChannel(scope))
                Unit
            }
            4 -> {
                (firstArg as ScopedFlowBlock).invoke(receiver as CoroutineScope, secondArg as FlowCollector<Any?>)
                Unit
            }
            5 -> {
                val map = secondArg as MapboxMap
                val holder = firstArg as MapSourceHolder
                val property = captured as SourcePropertyFlow
                MapboxLogger.logD("SourceState", "startCollectingPropertyFlows: start collecting " + property)
                val isDataProperty = property.isDataProperty
                val name = property.name
                val values = property.values
                // Data properties and style properties go through separate collectors on the
                // holder; both receive the same values flow, property name and map.
                if (isDataProperty) {
                    MapSourceHolder.collectDataProperty(holder, values, name, map)
                } else {
                    MapSourceHolder.collectStyleProperty(holder, values, name, map)
                }
                Unit
            }
            6 -> {
                val scope = receiver as CoroutineScope
                val holder = firstArg as MapSourceHolder
                val updates = holder.updates
                // Kind 6 collects the holder's update stream, handing each update to a collector
                // that also holds the scope and the map; the call returns only when the stream
                // completes.
                updates.collect(SourceUpdateCollector(holder, scope, secondArg as MapboxMap, 9))
            }
            7 -> {
                val scope = receiver as CoroutineScope
                // The reference is shared with the scoped task, and whatever job it holds after
                // coroutineScope returns is cancelled.
                val jobRef = AtomicReference<Job?>(null)
                // coroutineScope returns only after every child launched inside the task has
                // finished, and rethrows a child's failure.
                val result = coroutineScope(
                    ScopedTask(firstArg as Function2<*, *, *>, secondArg as com.mapbox.maps.m_2, scope, jobRef, null, 9)
                        as suspend CoroutineScope.() -> Any?
                )
                // Stop the job the task left running
                jobRef.get()?.cancel(null)
                result
            }
            8 -> {
                // Kind 8 collects the captured event source, handing each event to a map event
                // handler built from the name string in firstArg and the map.
                val events = captured as EventSource
                (events as EventStream).collect(MapEventHandler(firstArg as String, 23, secondArg as MapboxMap))
            }
            9 -> {
                val context = (firstArg as TripPreferences).context
                val trip = captured as Trip
                val stops = trip.stops
                // A trip with no stops writes nothing, which also keeps first() and last() from
                // throwing on an empty list.
                if (stops.isEmpty()) {
                    return Unit
                }
                val routeId = trip.route.id
                B1_2.v(TripStoreDelegate.storeFor(TripPreferences.storeDelegate, context), SaveStringEdit(routeId, null, 7))
                val firstStopId = stops.first().id
                val destination = secondArg as Destination?
                val key = firstStopId + "-" + (if (destination != null) destination.id else stops.last().id)
                B1_2.v(TripStoreDelegate.storeFor(TripPreferences.storeDelegate, context), SaveStringEdit(key, null, 6))
                Unit
            }
            10 -> {
                val trackedTrips = secondArg as TrackedTripStore
                // Only a successful delete or an HTTP status error clears the tracked trips; an
                // IOException is logged and leaves them in place.
                try {
                    val repository = (captured as MainViewModel).tripTrackerRepository
                    val tripId = firstArg as String?
                    repository.api.deleteTrip(tripId!!)
                    trackedTrips.clear()
                } catch (e: IOException) {
                    Log.e("ContentValues", "Error sending Trip Tracker delete request", e)
                } catch (e: HttpStatusException) {
                    Log.e("ContentValues", "Error sending Trip Tracker delete request", e)
                    trackedTrips.clear()
                }
                Unit
            }
            11 -> {
                val point = firstArg as Point
                val context = (captured as LocationPreferences).context
                val viewModel = secondArg as MainViewModel
                // The 300 ms pause comes before any write, so cancelling the coroutine during it
                // skips every store call, the reload and the flag changes.
                delay(300L)
                val latitude = point.latitude()
                // Each coordinate gets its own SaveDoubleEdit call on the location store; the
                // reload and the flag updates run only after both calls.
                B1_2.v(LocationStoreDelegate.storeFor(LocationPreferences.storeDelegate, context), SaveDoubleEdit(latitude, null, 0))
                val longitude = point.longitude()
                B1_2.v(LocationStoreDelegate.storeFor(LocationPreferences.storeDelegate, context), SaveDoubleEdit(longitude, null, 1))
                MainViewModel.reload(viewModel)
                viewModel.locationSaved.value = true
                viewModel.choosingLocation.value = false
                Unit
            }
            12 -> {
                // Kind 12 collects the flow into the state scope only while the lifecycle is at
                // least STARTED; repeatOnLifecycle cancels collection on stop, restarts it on the
                // next start and returns once the lifecycle is destroyed.
                val scope = receiver as StateProducerScope
                (firstArg as Lifecycle).repeatOnLifecycle(
                    Lifecycle.State.STARTED,
                    CollectIntoState(secondArg as Flow<Any?>, scope, null, 2) as suspend CoroutineScope.() -> Unit,
                )
                Unit
            }
            13 -> {
                // Kind 13 invokes an app function by identifier with the given parameters, passing
                // a callback bound to the same host, and returns the invoker's result unchanged.
                val host = captured as FunctionServiceHost
                val invoker = host.invoker as AggregatedAppFunctionInvoker
                val callback = HostCallback(17, host)
                val functionIdentifier = (firstArg as FunctionRequest).functionIdentifier
                val parameters = secondArg as Map<String, Any?>
                invoker.unsafeInvoke(callback, functionIdentifier, parameters)
            }
            14 -> {
                val hostState = secondArg as MessageHostState
                val viewModel = captured as MainViewModel
                // Offline, the message shows the last update time converted to America/New_York
                // local time and formatted by firstArg, and the branch returns without dismissing
                // the current message.
                if (viewModel.isOffline()) {
                    val formatter = firstArg as DateTimeFormatter
                    val lastUpdated = viewModel.lastUpdatedAt()!!
                    val message = "No Internet connection.\nLast updated " +
                        formatter.format(DateConversions.toLocal(lastUpdated, Zones.of("America/New_York")).javaValue) + "."
                    MessageHostState.show(hostState, message, 3, 2)
                    return Unit
                }
                // Back online, any visible message is dismissed first; the restored notice follows
                // only when data has loaded and a notice is pending, and the pending flag is
                // cleared after it is shown so it appears once.
                hostState.currentMessage.value?.dismiss()
                if (!viewModel.hasLoadedData() || !viewModel.pendingRestoredNotice.value) {
                    return Unit
                }
                MessageHostState.show(hostState, "Internet connection restored.\nTrain times have been updated.", 1, 2)
                viewModel.pendingRestoredNotice.value = false
                Unit
            }
            15 -> {
                val viewModel = firstArg as MainViewModel
                val hostState = captured as MessageHostState
                val message = viewModel.alertTitle.value + "\n" + viewModel.alertMessage.value
                // The alert URL is opened only when the message reports that its More Info action
                // was performed.
                val result = hostState.showMessage(MessageVisuals(2, message, "More Info", false))
                if (result == MessageResult.ActionPerformed) {
                    val opener = secondArg as LinkOpener
                    val url = viewModel.alertUrl.value!!
                    opener.open(url)
                }
                Unit
            }
            16 -> {
                val hostState = captured as MessageHostState
                // An intValue of 0 reads Dark and any other value Light; for label Classic and
                // value 1 the text is App icon changed to Classic (Light).
                val message = "App icon changed to " + (firstArg as AppIconOption).label + " (" +
                    (if ((secondArg as IntState).intValue == 0) "Dark" else "Light") + ")"
                MessageHostState.show(hostState, message, 1, 6)
                Unit
            }
            17 -> {
                val context = (captured as TripPreferences).context
                // The stop id is turned into a key by StopIds.keyFor before it is stored; the
                // second edit is made only when the writable state in secondArg holds a value.
                val key = StopIds.keyFor(firstArg as String)
                B1_2.v(TripStoreDelegate.storeFor(TripPreferences.storeDelegate, context), SaveStringEdit(key, null, 5))
                if ((secondArg as WritableState<*>).value == null) {
                    return Unit
                }
                B1_2.v(TripStoreDelegate.storeFor(TripPreferences.storeDelegate, context), PreferencesEdit(2, null, 6))
                Unit
            }
            18 -> {
                // The startup prompt appears only when the readable state is null, but the 3
                // second wait and setting the flag to true happen either way.
                if ((firstArg as ReadableState<*>).value == null) {
                    (captured as StartupPrompt).show()
                }
                delay(3000L)
                (secondArg as WritableState<Boolean>).value = true
                Unit
            }
            19 -> {
                val listState = captured as ListScrollState
                // The target is the trip's update count plus the list's size; 4 updates and 3
                // extra items give 7.
                val count = (firstArg as Trip).updates.size + (secondArg as ArrayList<*>).size
                listState.scroll(ScrollPriority.Default, ScrollToItemBlock(count, 0, null, listState))
                Unit
            }
            20 -> {
                val backStack = firstArg as WritableState<*>
                // The seek target is the second-to-last back stack entry, so the stack needs at
                // least two entries; with A, B, C the target is B, and the float state supplies
                // the seek amount.
                val target = (backStack.value as List<*>)[(backStack.value as List<*>).size - 2] as BackStackEntry
                val seekState = captured as SeekState
                seekState.seek((secondArg as FloatState).floatValue, target)
                Unit
            }
            21 -> {
                val api = (captured as MeasurementClient).api
                // Kind 21 registers the Uri together with the input event through the measurement
                // client's API.
                api.register(firstArg as Uri, secondArg as InputEvent)
                Unit
            }
            22 -> {
                // Kind 22 passes the stage context and the received stream item to the suspend
                // handler and discards its result.
                val item = receiver as StreamItem
                val handler = firstArg as suspend (Any?, Any?) -> Any?
                handler((secondArg as StreamStage).context, item)
                Unit
            }
            else -> {
                // Any kind not listed above expects a Pair receiver of stream item and value and
                // hands both, with the stage context, to the stage handler.
                val pair = receiver as Pair<*, *>
                val item = pair.first as StreamItem
                val value = pair.second
                (firstArg as StageHandler).handle((secondArg as StreamStage).context, item, value)
                Unit
            }
        }
    }
}
