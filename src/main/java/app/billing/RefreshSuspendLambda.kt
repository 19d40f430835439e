/*
 * Suspend extensions on TransitViewModel load stops, alerts and station details into its state
 * holders and pace refreshes, and a callable runs one of the loaders by kind. initialize runs its
 * four steps one after another. refreshStationDetails reads stations, routes and routeStops,
 * writes displayStations and the searchable list, then runs StartupLambda kind 2. The loaders keep
 * the previous value when the call fails with IOException or p_2.
 */
package app.billing

import P7.p_2
import app.display.DisplayStation
import app.display.DisplayStopRoute
import app.model3.StopIdNormalizer as StationIds
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

suspend fun TransitViewModel.initialize() {
    checkAppVersion()
    loadServerAlert()
    loadStations()
    reloadData(0)
}

suspend fun TransitViewModel.runStartupLambdas(): Any? {
    // coroutineScope returns only after all its children finish, so kind 0 completes before kind 1
    // starts, and only the kind 1 result is returned.
    coroutineScope(StartupLambda(this, null, 0) as suspend CoroutineScope.() -> Any?)
    return coroutineScope(StartupLambda(this, null, 1) as suspend CoroutineScope.() -> Any?)
}

suspend fun TransitViewModel.loadStops() {
    try {
        val apiStops = stopsRepository.api.stops()

        // associateBy keeps the last stop for a repeated id; exceptions other than the two caught
        // types propagate to the caller.
        routeStops.value = apiStops.stops.associateBy { it.id }
    } catch (e: IOException) {
        // Keep the current value
    } catch (e: p_2) {
        // Keep the current value
    }
}

suspend fun TransitViewModel.loadAlerts() {
    try {
        mtaAlertsByRoute.value = mtaAlertsRepository.api.alerts().alerts
    } catch (e: IOException) {
        // Keep the current value
    } catch (e: p_2) {
        // Keep the current value
    }
}

suspend fun TransitViewModel.refreshStationDetails() {
    withContext(Dispatchers.Default) {
        val stations = stations.value.values.mapNotNull { baseStation ->

            // Aliased stations are merged into their canonical station
            if (baseStation.id in StationIds.aliases) {
                return@mapNotNull null
            }

            val canonicalId = StationIds.canonicalId(baseStation.id)

            // The ids from getRoutes are used as station keys, so a canonical station merges the
            // daytime routes of every grouped id; ids with [A, C] and [C, E] give [A, C, E].
            val routeIds = StationIds.getRoutes(canonicalId)

            val routes = routeIds.flatMap {
                stations.value[it]?.daytimeRoutes ?: emptyList()
            }.distinct().sorted()

            // A merged station, with more than one grouped id, gets no secondary name.
            val secondaryName = if (routeIds.size > 1) {
                null
            } else {
                baseStation.secondaryName
            }

            canonicalId to DisplayStation(
                id = canonicalId,
                name = baseStation.name,
                secondaryName = secondaryName,
                location = baseStation.location,
                borough = baseStation.borough,
                accessibility = routeStops.value[canonicalId]?.accessibility,
                daytimeRoutes = routes.mapNotNull { routeId ->
                    val route = this@refreshStationDetails.routes.value[routeId]
                    // Route ids missing from the routes are silently dropped.
                    route?.toSummary()
                }.sortedBy { it.name }.map { DisplayStopRoute(it, null) },
                routes = network.getStationDirections(canonicalId)
            )
        }.associate { it }

        // If two base stations resolve to the same canonical id, associate keeps the later pair.
        displayStations.value = stations

        _searchableStations.update { getStopsById().values.toList() }

        // StartupLambda kind 2 runs only after the display data and searchable list are published,
        // and this call returns once its children finish.
        coroutineScope(StartupLambda(this@refreshStationDetails, null, 2) as suspend CoroutineScope.() -> Any?)
    }
}

suspend fun TransitViewModel.refreshAfterDelay() {
    // Waits 3000 ms before calling refreshIfStale; a cancellation during the wait skips the
    // refresh.
    delay(3000)
    refreshIfStale()
}

internal suspend fun TransitViewModel.pulseTrips() {
    showTrips.value = true
    // showTrips stays true for about one second; if the coroutine is cancelled during the delay,
    // it stays true.
    delay(1000)
    showTrips.value = false
}

/**
 * The refresh jobs StartupLambda and ScopedLaunchAction launch, by kind in the order of the
 * bodies above: 2 loads the stops, 3 the MTA alerts, 5 refreshes after a pause.
 */
class RefreshSuspendLambda(
    val viewModel: TransitViewModel,
    completion: kotlin.coroutines.Continuation<Any?>?,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Any kind other than 2 or 3 falls through to refreshAfterDelay, and the scope argument does
     * not affect which body runs.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            2 -> viewModel.loadStops()
            3 -> viewModel.loadAlerts()
            else -> viewModel.refreshAfterDelay()
        }
    }
}
