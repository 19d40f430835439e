/*
 * Builds the detailed view of one station and writes it, together with a trip time, into the
 * shared state holders. Control enters through invoke, which makes a fresh copy through create and
 * runs invokeSuspend once on that copy. invokeSuspend normalises stationId into a key and reads
 * the station from the repository. Only when that station exists does it gather transfers,
 * arrivals, bus transfers, connections, lines and per-direction trips into a
 * DetailedDisplayStation. Otherwise detailsState receives null. isOpenState decides whether
 * primaryLine and secondaryLine take part in the trip time lookup.
 */
package app.route.ui

import app.billing.SortComparator
import app.display.DetailedDisplayStation
import app.model3.Direction
import app.model3.StopIdNormalizer
import app.billing.TransitViewModel

/**
 * Loads detailed station info and updates UI state when ready.
 */
class StationDetailsSheetContent_generated(
    val repository: TransitViewModel,
    val stationId: String,
    val primaryLine: String?,
    val secondaryLine: String?,
    val isOpenState: app.tasks.W_2<Boolean>,
    val detailsState: app.tasks.W_2<DetailedDisplayStation?>,
    val tripTimeState: app.tasks.W_2<o7.p_2?>,
    completion: D6.e_2<Any?>?
) : F6.j_2(2, completion), M6.f_2<Any?, Any?, Any?> {

    override fun invokeSuspend(result: Result<Any?>): Any? {
        z6.a_2.e(result)
        // When isOpenState is false, both ids become null, so findTripTime below receives no line
        // ids.
        var primaryId = if (isOpenState.value as Boolean) primaryLine else null
        var secondaryId = if (isOpenState.value as Boolean) secondaryLine else null
        // Every repository lookup below uses this normalised key. The station's own id is kept
        // separately for the label lookups and for the result.
        val key = StopIdNormalizer.canonicalId(stationId)
        val station = repository.getStationsById()[key]
        val details = if (station == null) {
            null
        } else {
            val location = station.location
            val name = station.name
            val id = station.id
            val now = kotlinx.datetime.Clock.System.now()
            val tripTime = repository.findTripTime(key, primaryId, secondaryId)
            // When no trip time is found, both line ids are cleared, so the result never carries
            // line ids without a tripTime to go with them.
            if (tripTime == null) {
                primaryId = null
            }
            if (tripTime == null) {
                secondaryId = null
            }
            // Arrival statuses are taken at the selected trip's time when there is one, otherwise
            // at the current instant.
            val referenceTime = tripTime ?: now
            // Transfer ids with no entry in getStationsById are dropped here. After sorting,
            // stations whose getStationStatus returns null are dropped too, so arrivals can be
            // shorter than the transfer list.
            val stops = repository.network.getTransferStations(key).mapNotNull { repository.getStationsById()[it] }
            val arrivals = stops.sortedWith(SortComparator(4))
                .mapNotNullTo(ArrayList()) { repository.network.getStationStatus(it, referenceTime) }
            val alerts = repository.getBusTransfers(key)
            val notices = repository.getConnections(key)
            val daytimeRoutes = repository.network.getStationLines(key)
            val groupIds = repository.network.getRouteIdsForStation(key)
            if (groupIds.isNotEmpty()) {
                // Every id from getRouteIdsForStation must exist in getRoutesMap; a missing one
                // throws here.
                val groups = groupIds.mapTo(ArrayList()) { repository.getRoutesMap()[it]!! }
                val lines = groups.map { it.toSummary() }.sortedWith(SortComparator(5))
                // Once a trip is selected, only trips from a minute before it onward are kept
                val northTrips = repository.network.buildDirectionalTrips(key, groups, Direction.NORTH).filter { trip ->
                    tripTime == null ||
                        trip.arrivalTime.compareTo(tripTime.minus(a.a_2.V(60, W6.c_2.SECONDS))) >= 0
                }
                // The south list uses the same cut-off as the north list. With no trip selected,
                // every built trip is kept in both directions.
                val southTrips = repository.network.buildDirectionalTrips(key, groups, Direction.SOUTH).filter { trip ->
                    tripTime == null ||
                        trip.arrivalTime.compareTo(tripTime.minus(a.a_2.V(60, W6.c_2.SECONDS))) >= 0
                }
                // Labels are looked up by station.id rather than by key. If that id has no station
                // entry, the label falls back to an empty string.
                val northLabel = repository.getStationsById()[id]?.let {
                    repository.network.getDestinationLabel(it, groups, Direction.NORTH, true)
                } ?: ""
                val southLabel = repository.getStationsById()[id]?.let {
                    repository.network.getDestinationLabel(it, groups, Direction.SOUTH, true)
                } ?: ""
                val summary = repository.network.getStationServiceStatus(key, northTrips, southTrips)
                DetailedDisplayStation(
                    id, name, station.secondaryName, primaryId, secondaryId, tripTime, location, station.borough,
                    daytimeRoutes, lines, northLabel, northTrips, southLabel, southTrips,
                    summary.delays, summary.serviceChanges, summary.serviceIrregularities, summary.mtaAlerts,
                    arrivals, alerts, notices
                )
            } else {
                // A station with no route ids still gets a service summary, computed from empty
                // trip lists, with empty lines, labels and trips.
                val summary = repository.network.getStationServiceStatus(key, emptyList(), emptyList())
                DetailedDisplayStation(
                    id, name, station.secondaryName, primaryId, secondaryId, tripTime, location, station.borough,
                    daytimeRoutes, emptyList(), "", emptyList(), "", emptyList(),
                    summary.delays, summary.serviceChanges, summary.serviceIrregularities, summary.mtaAlerts,
                    arrivals, alerts, notices
                )
            }
        }
        // When no station exists for key, details is null, and any earlier details in the holder
        // are replaced.
        detailsState.value = details
        // This second lookup uses the raw stationId and the lines as passed in, whatever
        // isOpenState holds, so its value need not match the tripTime stored in details.
        tripTimeState.value = repository.findTripTime(stationId, primaryLine, secondaryLine)
        return Unit
    }

    override fun create(
        value: Any?,
        completion: D6.e_2<*>
    ): D6.e_2<Unit> {
        // The value argument is ignored; every captured field is copied into a new instance bound
        // to the given completion.
        return StationDetailsSheetContent_generated(
            repository,
            stationId,
            primaryLine,
            secondaryLine,
            isOpenState, detailsState, tripTimeState,
            completion as D6.e_2<Any?>
        )
    }

    override fun invoke(
        p1: Any?, p2: Any?
    ): Any? {
        // A fresh instance is built and its invokeSuspend runs once, right away. invoke returns
        // Unit and does not return that call's result.
        val task = create(p1 as d7.z_2, p2 as D6.e_2<*>) as StationDetailsSheetContent_generated
        task.invokeSuspend(Result.success(Unit))
        return Unit
    }
}
