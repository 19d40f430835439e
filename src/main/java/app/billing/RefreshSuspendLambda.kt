package app.billing

import P7.p_2
import app.display.DisplayStation
import app.model3.StationIds
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

/**
 * Steps run one after another, so each starts only after the previous one returns.
 */
suspend fun TransitViewModel.initialize() {
    checkAppVersion()
    loadNextStop()
    loadStations()
    reloadData(0)
}

suspend fun TransitViewModel.runStartupLambdas(): Any? {
    // coroutineScope waits for all children, so lambda 0 finishes before lambda 1 starts. The call
    // returns lambda 1's result.
    coroutineScope(StartupLambda(this, 0))
    return coroutineScope(StartupLambda(this, 1))
}

suspend fun TransitViewModel.loadStops() {
    try {
        val apiStops = stopsRepository.api.stops()

        // associateBy keeps the last stop when ids repeat. Exceptions other than IOException and
        // p_2 propagate.
        _routeDetails.value = apiStops.stops.associateBy { it.id }
    } catch (e: IOException) {
        // Keep the current value
    } catch (e: p_2) {
        // Keep the current value
    }
}

suspend fun TransitViewModel.loadAlerts() {
    try {
        _routeStationIndex.value = mtaAlertsRepository.api.alerts().alerts
    } catch (e: IOException) {
        // Keep the current value
    } catch (e: p_2) {
        // Keep the current value
    }
}

suspend fun TransitViewModel.refreshStationDetails() {
    withContext(Dispatchers.Default) {
        val stations = stationIndex.values.mapNotNull { baseStation ->

            // Aliased stations are merged into their canonical station
            if (baseStation.id in StationIds.aliases) {
                return@mapNotNull null
            }

            // Station ids that appear in StationIds.aliases are skipped first, so only non-aliased
            // ids reach this point.
            val canonicalId = StationIds.canonicalId(baseStation.id)

            val routeIds = StationIds.getRoutes(canonicalId)

            // Routes from every id grouped under the canonical station are combined, deduplicated
            // and sorted.
            val routes = routeIds.flatMap {
                stationIndex[it]?.daytimeRoutes ?: emptyList()
            }.distinct().sorted()

            // A merged station (more than one route id) drops the secondary name.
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
                preferredMode = routeGraph.getPreferredMode(canonicalId),
                routes = routes.mapNotNull { routeId ->
                    val route = activeTrips[routeId]
                    // Route ids missing from activeTrips are silently dropped.
                    route?.toSummary()
                }.sortedBy { it.name },
                alerts = routeGraph.getAlerts(canonicalId)
            )
        }.associate { it }

        _stopsById.value = stations

        // This reads stopsById, so it must follow the assignment above.
        _allStops.update { stopsById.values.toList() }

        // Lambda 2 runs only after both stop maps are published.
        coroutineScope(StartupLambda(this@refreshStationDetails, 2))
    }
}

suspend fun TransitViewModel.refreshAfterDelay() {
    delay(3000)
    refreshIfStale()
}

internal suspend fun TransitViewModel.pulseTrips() {
    // The flag is true for about 1 second, then reset.
    showTrips.value = true
    delay(1000)
    showTrips.value = false
}
