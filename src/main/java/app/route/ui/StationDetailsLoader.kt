package app.route.ui

import app.display.DetailedDisplayStation
import app.model3.Direction
import app.transit2.stationKey
import app.viewmodel.TransitComparator
import app.billing.TransitViewModel

/**
 * Loads detailed station info and updates UI state when ready.
 */
class StationDetailsSheetContent_generated(
    val repository: TransitViewModel,
    val stationId: String,
    val primaryLine: String?,
    val secondaryLine: String?,
    val isOpenState: app.tasks.W_2,
    val detailsState: app.tasks.W_2,
    val tripTimeState: app.tasks.W_2,
    completion: D6.e_2
) : F6.j_2(2, completion), M6.f_2 {

    override fun invokeSuspend(result: Any?): Any? {
        z6.a_2.e(result)
        // The line filters apply only while the sheet is open; when it is closed, both ids are
        // null before any lookup.
        var primaryId = if (isOpenState.value as Boolean) primaryLine else null
        var secondaryId = if (isOpenState.value as Boolean) secondaryLine else null
        val key = stationKey(stationId)
        val station = repository.getStationsMap()[key]
        // An unknown station yields null details, and that null is still written to detailsState.
        val details = if (station == null) {
            null
        } else {
            val location = station.location
            val name = station.name
            val id = station.id
            val now = o7.p_2(b.l_2.n("systemUTC().instant()"))
            val tripTime = repository.findTrip(key, primaryId, secondaryId)
            // Without a matching trip, both line ids are cleared, so the details never name lines
            // that have no trip.
            if (tripTime == null) {
                primaryId = null
            }
            if (tripTime == null) {
                secondaryId = null
            }
            // Arrivals are looked up at the selected trip's time when there is one, otherwise at
            // the current instant.
            val referenceTime = tripTime ?: now
            val stops = repository.routeStationIndex.getStationIds(key).mapNotNull { repository.getStopsById()[it] }
            // Stops are sorted before the lookup, and stops without an arrival are dropped, so the
            // sort order carries through.
            val arrivals = stops.sortedWith(TransitComparator(4))
                .mapNotNull { repository.routeStationIndex.getArrival(it, referenceTime) }
            val alerts = repository.getAlerts(key)
            val notices = repository.getNotices(key)
            val daytimeRoutes = repository.routeStationIndex.getDaytimeRoutes(key)
            val groupIds = repository.routeStationIndex.getNorthSouthStops(key)
            if (groupIds.isNotEmpty()) {
                // Every id from getNorthSouthStops must exist in getStationGroups; a missing one
                // throws here.
                val groups = groupIds.map { repository.getStationGroups()[it]!! }
                val lines = groups.map { it.toRoute() }.sortedWith(TransitComparator(5))
                // Once a trip is selected, only trips from a minute before it onward are kept
                val northTrips = repository.routeStationIndex.getTrips(key, groups, Direction.NORTH).filter { trip ->
                    tripTime == null ||
                        trip.arrivalTime.compareTo(tripTime.c(a.a_2.V(60, W6.c_2.SECONDS))) >= 0
                }
                // This uses the same cutoff as the north trips, so both directions start from the
                // same moment.
                val southTrips = repository.routeStationIndex.getTrips(key, groups, Direction.SOUTH).filter { trip ->
                    tripTime == null ||
                        trip.arrivalTime.compareTo(tripTime.c(a.a_2.V(60, W6.c_2.SECONDS))) >= 0
                }
                val northLabel = repository.getStopsById()[id]?.let {
                    repository.routeStationIndex.getDirectionLabel(it, groups, Direction.NORTH, true)
                } ?: ""
                val southLabel = repository.getStopsById()[id]?.let {
                    repository.routeStationIndex.getDirectionLabel(it, groups, Direction.SOUTH, true)
                } ?: ""
                val summary = repository.routeStationIndex.getServiceSummary(key, northTrips, southTrips)
                DetailedDisplayStation(
                    id, name, station.borough, primaryId, secondaryId, tripTime, location, station.division,
                    daytimeRoutes, lines, northLabel, northTrips, southLabel, southTrips,
                    summary.northHeadway, summary.southHeadway, summary.northDelay, summary.southDelay,
                    arrivals, alerts, notices
                )
            } else {
                // A station with no north/south groups still gets a service summary, built from
                // two empty trip lists.
                val summary = repository.routeStationIndex.getServiceSummary(key, emptyList(), emptyList())
                DetailedDisplayStation(
                    id, name, station.borough, primaryId, secondaryId, tripTime, location, station.division,
                    daytimeRoutes, emptyList(), "", emptyList(), "", emptyList(),
                    summary.northHeadway, summary.southHeadway, summary.northDelay, summary.southDelay,
                    arrivals, alerts, notices
                )
            }
        }
        detailsState.value = details
        // This lookup uses the raw stationId and the unfiltered line ids, so it runs whether or
        // not the sheet is open.
        tripTimeState.value = repository.findTrip(stationId, primaryLine, secondaryLine)
        return Unit
    }

    override fun create(
        value: Any?,
        completion: D6.e_2
    ): D6.e_2 {
        return StationDetailsSheetContent_generated(
            repository,
            stationId,
            primaryLine,
            secondaryLine,
            isOpenState, detailsState, tripTimeState,
            completion
        )
    }

    override fun invoke(
        p1: Any?, p2: Any?
    ): Any? {
        // Each call builds a fresh instance and runs its body at once with Unit as the result.
        val task = create(p1 as d7.z_2, p2 as D6.e_2) as StationDetailsSheetContent_generated
        task.invokeSuspend(Unit)
        return Unit
    }
}
