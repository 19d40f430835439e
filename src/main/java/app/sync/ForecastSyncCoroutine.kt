/*
 * Builds and stores a trip-tracking payload for a trip being navigated, and offers a helper that
 * runs a suspend call under a slot's mutex while tracking a token for the calling coroutine.
 * saveTripTracking first checks that there is a trip, navigation, an arrival time and trip info.
 * It clears the repository's tracked trip when data is missing, the arrival is far off or the stop
 * is not on the trip. Only while isInitializing holds does it assemble transfers, accessibility
 * and stop counts into a TripTrackerPayloadData and write it to the store.
 */
package app.sync

import android.content.Context
import app.billing.TransitViewModel
import app.model3.Direction
import app.model3.StopMatcher
import app.settings.TripTrackerRepository
import app.transit.AccessibilityLevel
import app.transit.RouteTransfer
import app.transit.TransferTrip
import app.transit.Transfers
import app.transit.TripTrackerPayloadData
import app.tasks.W_2
import kotlin.time.Duration.Companion.hours
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job as CoroutineJob
import kotlinx.coroutines.sync.withLock
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant

/**
 * Claims the slot with a token for the current Job, then runs target with arg while holding
 * slot.mutex, so calls sharing a slot run one at a time.
 */
private suspend fun <T, R> CoroutineScope.runSynced(
    viewModel: RouteStatus,
    slot: SyncSlot,
    target: suspend (T) -> R,
    arg: T,
): R {
    // The `!!` throws if the calling context has no Job.
    val job = coroutineContext[CoroutineJob]!!
    val token = ForecastToken(viewModel, job)
    // The claim is made before waiting on the mutex, so it happens even while another caller holds
    // the lock.
    slot.claim(token)
    return slot.mutex.withLock {
        try {
            target(arg)
        } finally {
            // Only clear the slot if it's still ours. If a newer token replaced
            // us during target(), we shouldn't blow away their token.
            slot.current.compareAndSet(token, null)
        }
    }
}

private const val FAR_TIME_THRESHOLD_HOURS = 3

private suspend fun saveTripTracking(
    tripId: String?,
    viewModel: TransitViewModel,
    routeId: String?,
    arrivalTime: Instant?,
    stopId: String?,
    repository: TripTrackerRepository,
    context: Context,
    stopRouteId: String?,
    isInitializing: W_2<Boolean>,
) {
    // Without a trip id or active navigation, nothing is cleared or written.
    if (tripId == null || !viewModel.isNavigating()) return

    val tripInfo = if (routeId != null) viewModel.buildTripInfo(routeId, tripId) else null
    if (arrivalTime == null || tripInfo == null) {
        repository.clearTrackedTrip()
        return
    }

    val now = Clock.System.now()
    // An arrival at least three hours after now, inclusive, is too far out: with now 10:00, an
    // arrival at 13:00 clears the trip and 12:59 passes.
    val isFarInFuture = arrivalTime >= now + FAR_TIME_THRESHOLD_HOURS.hours
    // A null stopId counts as present, so only a named stop missing from the trip clears tracking.
    val stopExistsInTrip = stopId == null || tripInfo.stops.any { it.id == stopId }

    if (isFarInFuture || !stopExistsInTrip) {
        repository.clearTrackedTrip()
        return
    }

    // When not initializing, the checks above can still clear the trip, but nothing new is stored.
    if (isInitializing.value) {
        // The tracked payload is built around the trip's first stop.
        val originStop = tripInfo.stops.firstOrNull() ?: return
        val stopTransfers = viewModel.transfersAt(tripInfo, originStop.id)

        // One entry per route, keeping its two next departures.
        val northbound = stopTransfers.northbound
            .groupBy { it.routeId }
            .map { (_, group) ->
                group.first().copy(
                    departures = group.flatMap { it.departures }.sortedBy { it.time }.take(2),
                )
            }
            .sortedBy { it.routeId }
        // Same merge as northbound: if route A has entries with departures at 5 and 9 minutes and
        // at 7, the merged list sorts to 5, 7, 9 and keeps 5 and 7, while the other fields come
        // from the first entry.
        val southbound = stopTransfers.southbound
            .groupBy { it.routeId }
            .map { (_, group) ->
                group.first().copy(
                    departures = group.flatMap { it.departures }.sortedBy { it.time }.take(2),
                )
            }
            .sortedBy { it.routeId }

        val stationAccessibility = originStop.station.accessibility
        // Accessibility is null unless the origin station has accessibility data that lists the
        // trip's line, and it is OUTAGES when any outage is listed.
        val accessibility = if (stationAccessibility != null && stationAccessibility.servedLines.contains(tripInfo.line)) {
            if (stationAccessibility.outages.isNotEmpty()) AccessibilityLevel.OUTAGES else AccessibilityLevel.NORMAL
        } else {
            null
        }

        val schedule = viewModel.tripSchedule(tripInfo.route.id, tripInfo.id)
        // Counts stops inclusively from origin to destination in the schedule: origin at index 2
        // and end at 5 gives 4. An end before the origin, or either stop not found, gives null.
        val remainingStops = if (stopId != null && schedule != null) {
            val originIndex = schedule.stops.indexOfFirst { it.id == originStop.sourceId }
            val endIndex = schedule.stops.indexOfFirst { StopMatcher.matches(it.id, stopId) }
            if (originIndex >= 0 && originIndex <= endIndex) endIndex - originIndex + 1 else null
        } else {
            null
        }

        val endStop = if (stopId != null) tripInfo.stops.firstOrNull { it.id == stopId } else null
        val trackedStop = if (stopRouteId != null) tripInfo.stops.firstOrNull { it.id == stopRouteId } else null

        // Each TransferTrip carries its offset in whole seconds from the origin stop's time. A
        // departure at 08:05 against an origin at 08:00 gives 300, and an earlier departure gives
        // a negative value.
        val transfers = Transfers(
            northbound.map { route ->
                RouteTransfer(
                    route.routeId,
                    viewModel.routeStyles.lookup(Direction.NORTH, route.routeId, originStop.id),
                    route.departures.map { departure ->
                        TransferTrip(
                            (departure.time - originStop.time).inWholeSeconds.toInt(),
                            departure.tripId == tripInfo.id,
                            departure.isExpress,
                            !departure.isAssigned,
                        )
                    },
                )
            },
            southbound.map { route ->
                RouteTransfer(
                    route.routeId,
                    viewModel.routeStyles.lookup(Direction.SOUTH, route.routeId, originStop.id),
                    route.departures.map { departure ->
                        TransferTrip(
                            (departure.time - originStop.time).inWholeSeconds.toInt(),
                            departure.tripId == tripInfo.id,
                            departure.isExpress,
                            !departure.isAssigned,
                        )
                    },
                )
            },
        )

        // This is set only when there is no destination stop: 10 scheduled stops with the origin
        // at index 3 gives 7. If the origin is not found, or there is no schedule, it falls back
        // to the trip's stop count.
        val totalStops = if (stopId == null) {
            if (schedule != null) {
                val originIndex = schedule.stops.indexOfFirst { it.id == originStop.sourceId }
                (if (originIndex >= 0) schedule.stops.size - originIndex else null) ?: tripInfo.stops.size
            } else {
                tripInfo.stops.size
            }
        } else {
            null
        }

        val tripTrackerData = TripTrackerPayloadData(
            routeId = tripInfo.route.id,
            routeColorHex = tripInfo.route.color,
            tripId = tripInfo.id,
            destinationName = tripInfo.destinationName,
            originStopId = originStop.id,
            originStopName = originStop.station.name,
            scheduledDepartureEpoch = originStop.time.epochSeconds,
            transfers = transfers,
            accessibility = accessibility,
            remainingStops = remainingStops,
            endStopName = endStop?.station?.name,
            endStopEpoch = endStop?.time?.epochSeconds,
            trackedStopName = trackedStop?.station?.name,
            trackedStopEpoch = trackedStop?.time?.epochSeconds,
            totalStops = totalStops,
            isLastTrip = if (schedule != null && schedule.next == null) true else null,
        )
        TripTrackerRepository(context).store.update {
            it.withTrip(tripInfo, context, tripTrackerData)
        }
    }
}
