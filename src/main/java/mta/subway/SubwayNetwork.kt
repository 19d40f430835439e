/*
 * Answers station-level questions about a subway network held in fixed maps of stations, routes,
 * extra stop info and alerts. At construction it builds indexes from each route's actual and
 * scheduled routings: routesByStop, per-route directional stop lists and, lazily, per-stop route
 * sets by direction. The query methods read those indexes. getStationStatus is the main summary
 * path: it canonicalizes the station id, then gathers upcoming trains, destination labels,
 * accessibility and flags for delays, service changes, irregularities and alerts;
 * findNearbyStations calls it for the closest stations. isStopFiltered and resolveDirection swap
 * north and south for particular route and stop pairs, and several methods pass the requested
 * direction through them before indexing trips or routings.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package mta.subway

import app.billing.TransitViewModel
import app.display.DisplayRouteWithDepartureTimes
import app.display.DisplayStationWithDepartureTimes
import app.display.DisplayStopRoute
import app.display.DisplayTrip
import app.display.DisplayUpcomingTrip
import app.model3.APIStop
import app.model3.Accessibility
import app.model3.Borough
import app.model3.Direction
import app.model3.DirectionalRoutings
import app.model3.MtaAlert
import app.model3.Route
import app.model3.RouteTransferDirection
import app.model3.ServiceChange
import app.model3.ServiceDirection
import app.model3.ServiceIrregularityType
import app.model3.Station
import app.model3.StopIdNormalizer
import app.time.Timestamp
import com.mapbox.geojson.Point
import com.mapbox.turf.TurfMeasurement
import java.time.Clock
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import kotlin.time.Duration.Companion.seconds
import text.joinWithAnd

/**
 * stations and additionalStopInfo are keyed by stop id and routes by route id; mtaAlerts is looked
 * up with route ids, both from scheduled-route keys and from nearby routes.
 */
class SubwayNetwork(
    val stations: Map<String, Station>,
    val routes: Map<String, Route>,
    val additionalStopInfo: Map<String, APIStop>,
    val mtaAlerts: Map<String, List<MtaAlert>>
) {
    /**
     * Fixed id sets that isStopFiltered and getTrainDirection test stops against; they are plain
     * literals and do not depend on the loaded network.
     */
    companion object {
        val mainBoroughs = listOf(Borough.MANHATTAN, Borough.THE_BRONX)
        val shuttleRouteIds = listOf("901", "902", "723", "724", "725", "726", "L06", "L05", "L03", "L02", "L01", "M18")
        val lexingtonStops = setOf("M19", "M20", "M21", "M22", "M23")
        val uptownOnlyStops = setOf("M19", "M20", "M21")
        val lowerManhattanStops = setOf("M01", "M04", "M05", "M06", "M08", "M09", "M10")
        /**
         * extendedStops is a superset of uptownOnlyStops, so for route M a south-side check in
         * isStopFiltered also matches every uptown-only stop.
         */
        val extendedStops = uptownOnlyStops +
  setOf("M11", "M12", "M13", "M14", "M16", "M18")
        val westSideStops = setOf("G05", "G06")
        /**
         * Union used by isStopFiltered: J and Z in the north branch are filtered at every stop
         * outside this set.
         */
        val combinedExclusions = lexingtonStops + westSideStops

        // Stop whose direction depends on which routes serve the paired stop
        val directionOverrides = mapOf(
            true to mapOf("A42" to "G36"),
            false to mapOf("A42" to "G36", "D43" to "D42", "D14" to "F12")
        )

        /**
         * Returns true when targets is null or empty, so an alert that lists no affected stations
         * matches any routing. Otherwise it is true when any stop of any list appears in targets;
         * for example, targets ["A"] and lists [["B","A"]] give true.
         */
        fun containsAnyStop(
            targets: List<String>?,
            allStopLists: List<List<String>>
        ): Boolean {
            if (targets.isNullOrEmpty()) return true
            return allStopLists.any { stopList ->
                stopList.any { it in targets }
            }
        }

        /**
         * Orders stations for display. It first makes a stable sort by rank: 0 for a starred
         * station id, 1 for a station with a starred route in either direction, and 3 otherwise.
         * It then moves forward every station that adds route coverage.
         */
        fun List<DisplayStationWithDepartureTimes>.prioritizeStarred(
            starredStations: Set<String>
        ): List<DisplayStationWithDepartureTimes> {
            val sorted = sortedBy { station ->
                when {
                    station.id in starredStations -> 0
                    station.northRoutes.any { it.routeId in starredStations } ||
                            station.southRoutes.any { it.routeId in starredStations } -> 1
                    else -> 3
                }
            }

            // Stations that add a route not yet covered come first
            val starred = mutableListOf<DisplayStationWithDepartureTimes>()
            // Greedy pass in sorted order: a station is kept when it brings a north route id, or
            // failing that a south route id, that no earlier kept station already has.
            for (station in sorted) {
                val newNorth = station.northRoutes.map { it.routeId }
                val currentNorth = starred.flatMap { it.northRoutes.map { r -> r.routeId } }

                // continue skips the south check once a station is kept for a new north route, so
                // the station is never added twice.
                if (newNorth.isNotEmpty() && newNorth.any { it !in currentNorth }) {
                    starred.add(station)
                    continue
                }

                val newSouth = station.southRoutes.map { it.routeId }
                // Reached when the station has no north routes or all its north routes are already
                // covered; its south routes then decide.
                if (newSouth.isNotEmpty()) {
                    val currentSouth = starred.flatMap { it.southRoutes.map { r -> r.routeId } }
                    if (newSouth.any { it !in currentSouth }) {
                        starred.add(station)
                    }
                }
            }

            // Kept stations come first, then the rest in sorted order. Example: A(north 1),
            // B(north 1), C(north 2) gives kept A and C, then B, so the result is A, C, B. The
            // minus removes every element equal to a kept station.
            return starred + (sorted - starred.toSet())
        }

        /**
         * True when at least one element of others is in this set; an empty others gives false.
         */
        fun Set<String>.containsAny(others: Set<String>): Boolean = others.any { it in this }
    }

    /**
     * Maps each stop id to the route ids whose actual north or south routings pass it. The
     * per-route toSet stops a route from being listed twice when it visits a stop in both
     * directions or in several routings. Stops that appear only in scheduled routings get no
     * entry.
     */
    val routesByStop = mutableMapOf<String,
            MutableList<String>>().also { map ->
        routes.forEach { (routeId, route) ->
            (route.actualRoutings[Direction.NORTH].orEmpty() +
                    route.actualRoutings[Direction.SOUTH].orEmpty())
                .flatten()
                .toSet()
                .forEach { stopId ->
                    map.getOrPut(stopId) { mutableListOf() }.add(routeId)
                }
        }
    }

    /**
     * Per stop id, the route ids that serve it northbound and southbound in actual routings. The
     * map is built on the first read of value, and the key set is the union of stops seen in
     * either direction.
     */
    val stationAlternatives: Lazy<Map<String, StopRouteDirections>> = lazy {
        val northRouteIds = mutableMapOf<String, MutableSet<String>>()
        val southRouteIds = mutableMapOf<String, MutableSet<String>>()
        routes.forEach { (routeId, route) ->
            route.actualRoutings[Direction.NORTH].orEmpty().flatten().forEach { stopId ->
                northRouteIds.getOrPut(stopId) { mutableSetOf() }.add(routeId)
            }
            route.actualRoutings[Direction.SOUTH].orEmpty().flatten().forEach { stopId ->
                southRouteIds.getOrPut(stopId) { mutableSetOf() }.add(routeId)
            }
        }
        (northRouteIds.keys + southRouteIds.keys).associateWith { stopId ->
            StopRouteDirections(northRouteIds[stopId].orEmpty(), southRouteIds[stopId].orEmpty())
        }
    }

    val cache = ConcurrentHashMap<String, Any>()

    /**
     * Actual routings per route; a missing direction becomes an empty list so later code can
     * filter it without null checks.
     */
    val routeDirectionStops: Map<String, DirectionalRoutings> = routes.mapValues { (_, route) ->
        DirectionalRoutings(
            route.actualRoutings[Direction.NORTH] ?: emptyList(),
            route.actualRoutings[Direction.SOUTH] ?: emptyList()
        )
    }

    /**
     * Same shape as routeDirectionStops but built from scheduled routings; filterRouteStops adds
     * these to the actual ones.
     */
    val routeDirectionStopsAlt: Map<String, DirectionalRoutings> = routes.mapValues { (_, route) ->
        DirectionalRoutings(
            route.scheduledRoutings[Direction.NORTH] ?: emptyList(),
            route.scheduledRoutings[Direction.SOUTH] ?: emptyList()
        )
    }

    /**
     * Returns routeId to direction to the stops after the station, taken from every routing that
     * contains it. Example: a north routing [X, S, Y, Z] at station S adds Y and Z under NORTH.
     * Overlapping routings can repeat stops, and groupBy keeps the order in which stops were
     * added.
     */
    fun buildStopDirections(
        routes: ArrayList<Route>,
        stationId: String
    ): Map<String,
            Map<Direction,
                    List<String>>> {
        val allPairs = mutableListOf<Triple<String,
                Direction,
                String>>()
        routes.forEach { route ->
            val routeId = route.id
            // The !! throws when a passed route's id is not a key of routes, since
            // routeDirectionStops has exactly those keys.
            val stops = routeDirectionStops[routeId]!!
            stops.northRoutings.filter { list -> StopIdNormalizer.hasRoute(stationId, list) }.forEach { northPattern ->
                val stationIndex = StopIdNormalizer.indexOfRoute(stationId, northPattern)
                // drop(index + 1) excludes the station itself, so only stops still ahead of a
                // train here count as affected.
                val upcomingStops = northPattern.drop(stationIndex + 1)
                upcomingStops.forEach { allPairs.add(Triple(routeId, Direction.NORTH, it)) }
            }
            stops.southRoutings.filter { list -> StopIdNormalizer.hasRoute(stationId, list) }.forEach { southPattern ->
                val stationIndex = StopIdNormalizer.indexOfRoute(stationId, southPattern)
                val upcomingStops = southPattern.drop(stationIndex + 1)
                upcomingStops.forEach { allPairs.add(Triple(routeId, Direction.SOUTH, it)) }
            }        }

        return allPairs.groupBy { it.first }
            .mapValues { (_, pairs) -> pairs.groupBy({ it.second }, { it.third }) }
    }

    /**
     * Ranks all stations by Turf distance from center, drops alias ids, then takes seven before
     * computing status. Stations whose status is null are removed afterwards, so fewer than seven
     * may be returned. The default referenceTime is the current UTC instant at call time.
     */
    fun findNearbyStations(
        center: Point,
        referenceTime: Timestamp = Timestamp(Clock.systemUTC().instant())
    ): List<DisplayStationWithDepartureTimes> {
        val statuses = stations.values
            .sortedBy { TurfMeasurement.distance(it.location, center) }
            .filter { !StopIdNormalizer.aliases.containsKey(it.id) }
            .take(7)
            .mapNotNull { getStationStatus(it, referenceTime) }

        // With an empty starred set every station ranks 3, so only the route-coverage pass
        // reorders the list.
        return statuses.prioritizeStarred(emptySet())
    }

    /**
     * Picks the route's service changes for one direction and pairs each with the route id.
     * ServiceDirection.NORTH is chosen when "direction is NORTH" differs from the isStopFiltered
     * result, that is, north and not filtered, or south and filtered. The !! throws for an unknown
     * route id.
     */
    fun getNextStops(stopId: String, routeId: String, direction: Direction): List<Pair<String, ServiceChange>> {
        val lineDirection = if (isStopFiltered(routeId, stopId = stopId).let { (direction == Direction.NORTH) != it })
            ServiceDirection.NORTH else ServiceDirection.SOUTH
        return routes[routeId]!!.serviceChanges[lineDirection].orEmpty().map { Pair(routeId, it) }
    }

    /**
     * Collects alerts for a station from two sources: alerts keyed by the scheduled route ids in
     * stopDirections, and alerts of nearbyRoutes that touch the routings through this station. It
     * returns one list, deduplicated by alert id and ordered by type.
     */
    fun filterRouteStops(
        currentStation: String,
        stopDirections: Map<String, List<Direction>>,
        nearbyRoutes: List<Route>,
        ignoredNorth: Set<String>,
        ignoredSouth: Set<String>
    ): List<MtaAlert> {
        // Route ids scheduled in each direction, minus those in the ignored sets; callers pass the
        // routes that already have trains here in that direction.
        val onlyNorth = (stopDirections.filterValues { it.contains(Direction.NORTH) }.keys - ignoredNorth).sorted()
        val onlySouth = (stopDirections.filterValues { it.contains(Direction.SOUTH) }.keys - ignoredSouth).sorted()
        // The scheduled routes are split three ways: both directions, south only and north only.
        // Each group takes a different alert filter below.
        val shared = onlyNorth.intersect(onlySouth).toList()
        val onlyS = (onlySouth.toSet() - onlyNorth.toSet()).toList()
        val onlyN = (onlyNorth.toSet() - onlySouth.toSet()).toList()

        val alertsByStop = mutableMapOf<String, List<MtaAlert>>()

        // Routes scheduled both ways keep only alerts that have no direction.
        shared.forEach { stopId ->
            val alerts = mtaAlerts[stopId] ?: emptyList()
            val sharedAlerts = alerts.filter { it.direction == null }
            if (sharedAlerts.isNotEmpty()) alertsByStop[stopId] = sharedAlerts
        }

        onlyS.forEach { stopId ->
            val direction = if (isStopFiltered(stopId, stopId = currentStation)) Direction.SOUTH else Direction.NORTH
            val filtered = (mtaAlerts[stopId] ?: emptyList()).filter { it.direction == direction }
            if (filtered.isNotEmpty()) alertsByStop[stopId] = filtered
        }

        onlyN.forEach { stopId ->
            val direction = if (isStopFiltered(stopId, stopId = currentStation)) Direction.NORTH else Direction.SOUTH
            val filtered = (mtaAlerts[stopId] ?: emptyList()).filter { it.direction == direction }
            if (filtered.isNotEmpty()) alertsByStop[stopId] = filtered
        }

        // For each nearby route, "No Scheduled Service" alerts are dropped, and the routings
        // through the current station are cut to start at it.
        nearbyRoutes.forEach { route ->
            val routeId = route.id
            val routeAlerts = (mtaAlerts[routeId] ?: emptyList()).filter { it.type != "No Scheduled Service" }
            val stops = routeDirectionStops[routeId]

            val northStops: List<List<String>>
            val southStops: List<List<String>>
            if (stops == null) {
                northStops = emptyList()
                southStops = emptyList()
            } else {
                // Scheduled routings extend the actual ones
                val scheduledStops = routeDirectionStopsAlt[routeId]
                val northRoutings = stops.northRoutings.filter { StopIdNormalizer.hasRoute(currentStation, it) } +
                        scheduledStops?.northRoutings.orEmpty().filter { StopIdNormalizer.hasRoute(currentStation, it) }
                val southRoutings = stops.southRoutings.filter { StopIdNormalizer.hasRoute(currentStation, it) } +
                        scheduledStops?.southRoutings.orEmpty().filter { StopIdNormalizer.hasRoute(currentStation, it) }
                // drop(index) keeps the station itself in each list, unlike buildStopDirections,
                // so an alert naming only this station still matches.
                northStops = northRoutings.map { it.drop(StopIdNormalizer.indexOfRoute(currentStation, it)) }
                southStops = southRoutings.map { it.drop(StopIdNormalizer.indexOfRoute(currentStation, it)) }
            }
            val allStops = northStops + southStops

            val alertsByDirection = routeAlerts.groupBy { alert ->
                when (alert.direction) {
                    Direction.NORTH -> "north"
                    Direction.SOUTH -> "south"
                    null -> "both"
                }
            }
            // Alerts with no direction are matched against all the routings, directional ones only
            // against their own side; through containsAnyStop an alert with no stations listed
            // matches whenever it is in the group.
            val matchingAlerts = alertsByDirection["both"].orEmpty().filter { containsAnyStop(it.stationsAffected, allStops) } +
                    alertsByDirection["north"].orEmpty().filter { containsAnyStop(it.stationsAffected, northStops) } +
                    alertsByDirection["south"].orEmpty().filter { containsAnyStop(it.stationsAffected, southStops) }
            // An entry already stored under this key by the scheduled-route passes is not
            // replaced, so for that route the earlier filtered alerts win.
            if (matchingAlerts.isNotEmpty() && !alertsByStop.containsKey(routeId)) {
                alertsByStop[routeId] = matchingAlerts
            }
        }

        // Alerts are flattened in sorted key order, distinctBy keeps the first alert with each id,
        // and the stable sort by type keeps that order among equal types.
        return alertsByStop.keys.sorted().flatMap { alertsByStop[it] ?: emptyList() }
            .distinctBy { it.id }
            .sortedWith(Comparator { a, b -> a.type.compareTo(b.type) })
    }

    /**
     * Turns north or south into a label for the routes handled here, or null when no special label
     * applies; getUpcomingTrains falls back to plain NORTH or SOUTH on null.
     */
    fun getTrainDirection(
        direction: Direction,
        routeId: String,
        stopId: String
    ): RouteTransferDirection? {
        val isNorth = direction == Direction.NORTH
        // GS, 7X, 7 and L map straight to east or west with no stop lookup; J, Z, G and M fall
        // through to the stop-based rules below, and any other route returns null.
        when (routeId) {
            "GS" -> return if (isNorth) RouteTransferDirection.EAST    else RouteTransferDirection.WEST
            "7X", "7" -> return if (isNorth) RouteTransferDirection.EAST else RouteTransferDirection.WEST
            "L" -> return if (isNorth) RouteTransferDirection.WEST else RouteTransferDirection.EAST
            "J", "Z",
            "G",
            "M" -> {}
            else -> return null
        }

        // Gathers the station's stop ids plus their transfer stop ids. It keeps those served by
        // routeId, or every one of them when none is served, so the set checks below have
        // something to test.
        val routeIds = StopIdNormalizer.getRoutes(stopId)
        val allRoutes = (routeIds + routeIds.flatMap { id ->
            additionalStopInfo[id]?.transfers.orEmpty()
        }).toSet().let { routes ->
            val filtered = routes.filter { routesByStop[it]?.contains(routeId) == true }
            if (filtered.isNotEmpty()) filtered.toSet() else routes
        }

        // first is the label for the requested direction and second the opposite one; for example,
        // north gives EAST first and WEST second.
        val directionByRoute: Pair<RouteTransferDirection, RouteTransferDirection> = if (isNorth)
            (RouteTransferDirection.EAST to RouteTransferDirection.WEST)
        else
            (RouteTransferDirection.WEST to RouteTransferDirection.EAST)

        return when (routeId) {
            "G" -> {
                // For G the label is inverted relative to the request when A42 is among the
                // collected stops, and null otherwise.
                if ("A42" in allRoutes) {
                    return if (isNorth) RouteTransferDirection.SOUTH else RouteTransferDirection.NORTH
                }
                return null
            }

            "J",
            "Z" -> {
                // J and Z get no label near any stop in lexingtonStops. Near westSideStops they
                // take the requested-side label, and elsewhere the opposite one; a northbound J
                // elsewhere gets WEST.
                if (allRoutes.containsAny(lexingtonStops)) return null
                if (allRoutes.containsAny(westSideStops)) return directionByRoute.first
                directionByRoute.second
            }

            "M" -> {
                // uptownOnlyStops is tested before the wider set that contains it, so those stops
                // get the requested-side label and the other listed stops get the opposite one.
                if (allRoutes.containsAny(uptownOnlyStops)) return directionByRoute.first
                if (allRoutes.containsAny(lowerManhattanStops + extendedStops)) return directionByRoute.second
                null
            }

            else -> null
        }
    }

    /**
     * Builds a label for trains leaving the station in one direction. The parts are "Uptown" or
     * "Downtown", the distinct boroughs the trains reach, and terminal stop names, joined with
     * joinWithAnd. It returns null when there is nothing to say.
     */
    fun getDestinationLabel(
        currentStation: Station,
        nearbyRoutes: ArrayList<Route>,
        direction: Direction,
        isStation: Boolean
    ): String? {
        val location = currentStation.location
        val borough = currentStation.borough
        val boroughList = mutableListOf<Borough>()
        val stopNames = mutableListOf<String>()
        var destination2: String? = null
        val currentId = currentStation.id

        // Special case at M18 northbound: route M contributes its south routing and the other
        // routes their north ones. The presence of D21 and M19 then picks among three fixed
        // labels, and if neither stop is present the general logic runs.
        if (currentId == "M18" && direction == Direction.NORTH) {
            val fullList = nearbyRoutes.flatMap { route ->
                if (route.id == "M")
                    route.actualRoutings[Direction.SOUTH].orEmpty().flatten()
                else
                    route.actualRoutings[Direction.NORTH].orEmpty().flatten()
            }.toSet()
            if ("D21" in fullList)
                return if ("M19" in fullList) "Uptown and Downtown" else "Uptown"
            if ("M19" in fullList)
                return "Downtown"
        }

        // Routes are sorted by id so that destination2, which a later route may overwrite, is
        // chosen in a fixed order.
        for (route in nearbyRoutes.sortedBy { it.id }) {
            val resolvedDirection = resolveDirection(direction, route.id, currentId)
            val routings = route.actualRoutings[resolvedDirection] ?: emptyList()

            val validRoutings = routings.filter { StopIdNormalizer.hasRoute(currentId, it) }
            // Each subpath starts at the station and runs to the routing's end.
            val subpathFrom = validRoutings.map { it.slice(StopIdNormalizer.indexOfRoute(currentId, it)..it.lastIndex) }

            for (subpath in subpathFrom) {
                // Boroughs of stops on the subpath that lie in a different borough from the
                // station; stops of the same station and stops missing from stations are skipped.
                val borough2 = subpath.filter {
                    stations[it]?.borough?.let { bor -> bor != borough && !StopIdNormalizer.sameStation(it, currentId) } ?: false
                }.map { stations[it]!!.borough }

                // For stations in MANHATTAN or THE_BRONX whose id is not in shuttleRouteIds, the
                // label depends on the first later stop in those boroughs. Northbound needs a
                // higher latitude for "Uptown", southbound a lower one for "Downtown".
                val labelIfDifferentBorough = if (borough in mainBoroughs && currentId !in shuttleRouteIds) {
                    if (resolvedDirection == Direction.NORTH) {
                        subpath.firstNotNullOfOrNull {
                            val stop = stations[it]
                            val isUptown = stop != null &&
                                    !StopIdNormalizer.sameStation(it, currentId) &&
                                    stop.borough in mainBoroughs &&
                                    stop.location.latitude() > location.latitude()
                            if (isUptown) "Uptown" else null
                        }
                    } else {
                        subpath.firstNotNullOfOrNull {
                            val stop = stations[it]
                            val isDowntown = stop != null &&
                                    !StopIdNormalizer.sameStation(it, currentId) &&
                                    stop.borough in mainBoroughs &&
                                    stop.location.latitude() < location.latitude()
                            if (isDowntown) "Downtown" else null
                        }
                    }
                } else null

                // Only a non-null label overwrites destination2, so an earlier match survives
                // later subpaths that have none.
                if (labelIfDifferentBorough != null) {
                    destination2 = labelIfDifferentBorough
                }

                // A terminal name is recorded only when the subpath neither leaves the borough nor
                // earned an uptown or downtown label.
                if (borough2.isNotEmpty()) {
                    boroughList.addAll(borough2)
                } else if (labelIfDifferentBorough == null) {
                    stopNames.add(subpath.last())
                }
            }
        }

        // Terminal names are kept when the stop is known and either the station is outside the
        // main boroughs, no label was set, or the terminal is in another borough. Unless isStation
        // is set, terminals at this same station are dropped. The name is cut at the en dash
        // unless its first part is one of the three listed prefixes, which keep the full name.
        val stopLabels = stopNames.filter {
            stations[it]?.let { stop ->
                (borough !in mainBoroughs || destination2 == null || stop.borough != borough) &&
                        (isStation || !StopIdNormalizer.sameStation(currentId, it))
            } ?: false
        }.map { stopId ->
            stations[stopId]!!.name.split("–").firstOrNull()?.takeUnless {
                it in listOf("Jamaica", "Astoria", "34 St")
            } ?: stations[stopId]!!.name
        }

        // Starts with destination2, which may be null; filterNotNull removes it below if no label
        // was found.
        val result = mutableListOf(destination2)
        result.addAll(boroughList.distinct().map { it.label })
        // With neither a direction label nor a borough, only isStation mode yields text, as "To"
        // plus the sorted terminal names.
        if (result.filterNotNull().isEmpty()) {
            if (isStation && stopLabels.isNotEmpty()) {
                return "To ${stopLabels.distinct().sortedWith(Comparator { a, b -> a.compareTo(b) }).joinWithAnd()}"
            }
            return null
        }
        result.addAll(stopLabels.distinct().sortedWith(Comparator { a, b -> a.compareTo(b) }))
        return result.filterNotNull().joinWithAnd()
    }

    /**
     * Returns one row per route and terminal stop, each with up to two trains that arrive at this
     * station no earlier than 59 seconds before currentTime. Rows are ordered by
     * TransitViewModel.ROUTE_ORDER.
     */
    fun getUpcomingTrains(
        stationId: String,
        currentTime: Timestamp,
        direction: Direction
    ): List<DisplayRouteWithDepartureTimes> {
        // The parameter is shadowed by its canonical form, so alias ids resolve to the same routes
        // and trips.
        val stationId = StopIdNormalizer.canonicalId(stationId)
        val allStations = StopIdNormalizer.getRoutes(stationId)
        val routeIds = getRouteIdsForStation(stationId)
        if (routeIds.isEmpty()) return emptyList()

        return routeIds.flatMap { routeId ->
            val route = routes[routeId]!!
            val directionName = getTrainDirection(direction, routeId, stationId) ?: if (direction == Direction.NORTH)
                RouteTransferDirection.NORTH else
                RouteTransferDirection.SOUTH
            val resolvedDirection = resolveDirection(direction, routeId, stationId)

            // Trips are grouped by terminal stop, and groups that end at this station are dropped,
            // since those trains go no further. The row id joins the route id, the uppercased
            // first character of the resolved direction's string form and the terminal id.
            route.trips[resolvedDirection]
                .orEmpty()
                .groupBy { it.stops.last().stopId }
                .filterKeys { !StopIdNormalizer.sameStation(it, stationId) }
                .flatMap { (tripStopId, trips) ->
                    val formattedId = "$routeId-${resolvedDirection.toString()
                        .first()
                        .toString()
                        .uppercase(Locale.ROOT)}-$tripStopId"
                    // Throws when a trip's terminal stop is not in stations.
                    val station = stations[tripStopId]!!

                    // Keep trains that reach this station no more than 59 seconds ago
                    trips.filter {
                        // A trip with no stop at this station yields null here and is dropped.
                        it.stops.firstOrNull { s -> s.stopId in allStations }?.let { stop ->
                            stop.time >= currentTime.minus(59.seconds)
                        } ?: false
                    }
                        .sortedWith(Comparator { a, b ->
                            val aTime = a.stops.firstOrNull { it.stopId in allStations }?.time
                            val bTime = b.stops.firstOrNull { it.stopId in allStations }?.time
                            // Trips are ordered by their arrival at this station, and take(2)
                            // keeps the two soonest per terminal.
                            compareValues(aTime, bTime)
                        })
                        .take(2)
                        .map { t ->
                            val matched = t.stops.first { it.stopId in allStations }
                            DisplayUpcomingTrip(t.id, t.isAssigned, t.isDelayed, matched.time)
                        }
                        .let { upcoming ->
                            if (upcoming.isNotEmpty()) {
                                // Terminals without a remaining train produce no row.
                                listOf(DisplayRouteWithDepartureTimes(
                                    formattedId,
                                    routeId,
                                    route.name,
                                    route.color,
                                    route.textColor,
                                    route.alternateName,
                                    station.name,
                                    upcoming,
                                    directionName
                                ))
                            } else emptyList()
                        }
                }
        }.sortedWith(Comparator { a, b ->
            val aLine = TransitViewModel.ROUTE_ORDER.indexOf(a.routeId)
            // indexOf returns -1 for route ids missing from ROUTE_ORDER, which puts them first.
            // The stable sort keeps a route's terminal rows in grouping order.
            val bLine = TransitViewModel.ROUTE_ORDER.indexOf(b.routeId)
            aLine.compareTo(bLine)
        })
    }

    /**
     * Returns null when the canonical id is not in stations. Otherwise it combines upcoming
     * trains, destination labels, accessibility and four status flags, each flag computed against
     * the stops ahead of the station per route and direction.
     */
    fun getStationStatus(station: Station, referenceTime: Timestamp): DisplayStationWithDepartureTimes? {
        val stationId = StopIdNormalizer.canonicalId(station.id)
        val stationInfo = stations[stationId] ?: return null
        // The secondary name is shown only when the station maps to at most one stop id.
        val secondaryName = if (StopIdNormalizer.getRoutes(stationId).size <= 1) stationInfo.secondaryName else null
        val upcomingNorth = getUpcomingTrains(stationId, referenceTime, Direction.NORTH)
        val upcomingSouth = getUpcomingTrains(stationId, referenceTime, Direction.SOUTH)
        val allRoutes = getRouteIdsForStation(stationId).mapTo(ArrayList()) { routes[it]!! }
        // Scheduled route directions, compared below with the routes actually listed for the
        // station's stops.
        val stopDirections = getStopAdditionalInfo(stationId)

        // Merges each stop's routes map into route id to distinct directions, across all the
        // station's stops.
        val currentDirections = mutableMapOf<String, List<Direction>>()
        StopIdNormalizer.getRoutes(stationId).forEach { stopId ->
            val routeDirections = additionalStopInfo[stopId]?.routes ?: return@forEach
            routeDirections.forEach { (routeId, directions) ->
                currentDirections[routeId] = ((currentDirections[routeId] ?: emptyList()) + directions).distinct()
            }
        }
        // Routes listed in routes but absent from scheduledRoutes for that direction;
        // any such route raises the service-change flag.
        val addedNorth = currentDirections.filterValues { it.contains(Direction.NORTH) }.keys.toSet() -
                stopDirections.filterValues { it.contains(Direction.NORTH) }.keys
        val addedSouth = currentDirections.filterValues { it.contains(Direction.SOUTH) }.keys.toSet() -
                stopDirections.filterValues { it.contains(Direction.SOUTH) }.keys

        // Shared by the delay, change and irregularity checks: they count only when an affected
        // station lies ahead of this station on the route.
        val stopDirectionsByRoute = buildStopDirections(allRoutes, stationId)
        val accessibility = getStationLines(stationId)
        val northDestination = getDestinationLabel(stationInfo, allRoutes, Direction.NORTH, false)
        val southDestination = getDestinationLabel(stationInfo, allRoutes, Direction.SOUTH, false)

        // A delay counts when its affected stations include any stop ahead in that delay's
        // direction; a delay with no stations listed never counts.
        val hasDelays = allRoutes.any { route ->
            route.delays.any { (direction, delay) ->
                (stopDirectionsByRoute[route.id] ?: emptyMap())[direction]?.any {
                    delay.stationsAffected?.contains(it) == true
                } == true
            }
        }

        // Long-term changes are ignored. BOTH changes match stops ahead in either direction, and
        // directional changes match their own side unless the route is filtered here.
        val hasServiceChanges = addedNorth.isNotEmpty() || addedSouth.isNotEmpty() || allRoutes.any { route ->
            route.serviceChanges.any { (serviceDirection, changes) ->
                changes.filter { !it.isLongTerm }.any { change ->
                    when {
                        serviceDirection == ServiceDirection.BOTH ->
                            stopDirectionsByRoute[route.id]?.any { (_, stops) ->
                                stops.any { change.stationsAffected?.contains(it) == true }
                            } == true

                        // For a filtered route the change's direction is swapped before the
                        // lookup. The !! on serviceDirection.direction throws when a non-BOTH
                        // direction has none.
                        isStopFiltered(route.id, stopId = stationId) -> {
                            // The route runs reversed here, so its stops lie in the opposite direction
                            val oppositeDirection = when (serviceDirection.direction!!) {
                                Direction.NORTH -> Direction.SOUTH
                                Direction.SOUTH -> Direction.NORTH
                            }
                            (stopDirectionsByRoute[route.id] ?: emptyMap())[oppositeDirection]?.any {
                                change.stationsAffected?.contains(it) == true
                            } == true
                        }

                        else -> (stopDirectionsByRoute[route.id] ?: emptyMap())[serviceDirection.direction]?.any {
                            change.stationsAffected?.contains(it) == true
                        } == true
                    }
                }
            }
        }

        // LONG_HEADWAY irregularities are excluded; the others count when they affect a stop ahead
        // in their direction.
        val hasIrregularities = allRoutes.any { route ->
            route.serviceIrregularities.any { (direction, irregularities) ->
                irregularities.filter { it.type != ServiceIrregularityType.LONG_HEADWAY }.any { irregularity ->
                    (stopDirectionsByRoute[route.id] ?: emptyMap())[direction]?.any {
                        irregularity.stationsAffected?.contains(it) == true
                    } == true
                }
            }
        }

        // Routes with upcoming trains in a direction are passed as ignored, so their
        // scheduled-route alerts are skipped; their nearby-route alerts are still checked.
        val hasAlerts = filterRouteStops(
            stationId,
            stopDirections,
            allRoutes,
            upcomingNorth.map { it.routeId }.toSet(),
            upcomingSouth.map { it.routeId }.toSet()
        ).isNotEmpty()

        return DisplayStationWithDepartureTimes(
            stationId, stationInfo.name, secondaryName, stationInfo.location, stationInfo.borough, accessibility,
            northDestination, upcomingNorth, southDestination, upcomingSouth, hasDelays,
            hasServiceChanges, hasIrregularities, hasAlerts
        )
    }

    /**
     * Merges the accessibility info of all the station's stops. Directions are deduplicated and
     * sorted by rank, and advisories by natural order. Returns null when no stop has any.
     */
    fun getStationLines(stationId: String): Accessibility? {
        val stationLines = StopIdNormalizer.getRoutes(stationId).mapNotNull { additionalStopInfo[it]?.accessibility }
        if (stationLines.isEmpty()) return null
        val directions = stationLines.flatMap { it.directions }.distinct().sortedWith(Comparator { a, b -> a.rank.compareTo(b.rank) })
        val advisories = stationLines.flatMap { it.advisories }.distinct().sorted()
        return Accessibility(directions, advisories)
    }

    /**
     * Merges scheduledRoutes of all stops of the station into one map with deduplicated direction
     * lists.
     */
    fun getStopAdditionalInfo(stationId: String): Map<String, List<Direction>> {
        val delayMap = mutableMapOf<
                String,
                List<Direction>>()

        // Stops with no additionalStopInfo entry add nothing; for a station with none the map is
        // empty.
        StopIdNormalizer.getRoutes(stationId).forEach { routeId ->
            val stop = additionalStopInfo[routeId] ?: return@forEach
            val childStops = stop.scheduledRoutes

            childStops.entries.forEach { (direction, value) ->
                delayMap[direction] = ((delayMap[direction] ?: emptyList()) + value).distinct()
            }
        }

        return delayMap
    }

    /**
     * Flips NORTH and SOUTH when isStopFiltered holds for the pair, always with its default
     * north-side rules. Example: route M at M19 is filtered, so NORTH becomes SOUTH.
     */
    fun resolveDirection(direction: Direction, routeId: String, stationId: String): Direction {
        if (isStopFiltered(routeId, stopId = stationId)) {
            return if (direction == Direction.NORTH) Direction.SOUTH else Direction.NORTH
        }
        return direction
    }

    /**
     * Distinct, sorted route ids serving any stop of the station; empty when none of its stops are
     * in routesByStop.
     */
    fun getRouteIdsForStation(stationId: String): List<String> {
        val routeIds = (StopIdNormalizer.getRoutes(stationId).flatMap { routesByStop[it].orEmpty() }).distinct().sorted()
        return routeIds
    }

    /**
     * Decides whether a route runs reversed at a stop. Fixed rules come first: GS at every stop, M
     * by uptownOnlyStops or extendedStops, and J or Z on the north side outside
     * combinedExclusions. Then the directionOverrides entry for isNorth is checked.
     */
    fun isStopFiltered(fromRouteId: String, toRouteId: String? = null, stopId:
    String, isNorth: Boolean = true): Boolean {
        val filters = directionOverrides[isNorth]!!
        val shouldExclude = when (fromRouteId) {
            "GS" -> true
            "M" -> if (isNorth) stopId in uptownOnlyStops else stopId in extendedStops
            "J", "Z" -> if (isNorth) stopId !in combinedExclusions else false
            else -> false
        }
        if (shouldExclude) return true
        if (filters.isEmpty()) return false

        // When the stop equals an override key, the replacement stop decides. Without toRouteId
        // the result is true when fromRouteId serves the replacement; with it, true when the two
        // routes differ in whether they serve it. Example: A42 with route G is true if
        // routesByStop["G36"] contains "G".
        for ((key, replacement) in filters) {
            if (toRouteId != null) {
                if (stopId == key && (routesByStop[replacement]?.contains(fromRouteId) != routesByStop[replacement]?.contains(toRouteId))) return true
            } else {
                if (stopId == key && routesByStop[replacement]?.contains(fromRouteId) == true) return true
            }
        }

        return false
    }

    /**
     * Detailed counterpart of getStationStatus's flags. It returns delays, service changes and
     * irregularities grouped by route id, plus station alerts, given the trips now shown in each
     * direction.
     */
    fun getStationServiceStatus(
        stationId: String,
        northTrips: List<DisplayTrip>,
        southTrips: List<DisplayTrip>
    ): StationServiceStatus {
        val stopDirections = getStopAdditionalInfo(stationId)
        val routeIds = getRouteIdsForStation(stationId)
        // With no routes serving the station, service changes are taken from every direction of
        // each scheduled route, and alerts come only from the scheduled-route passes of
        // filterRouteStops.
        if (routeIds.isEmpty()) {
            val serviceChanges = stopDirections.mapValues { (routeId, _) ->
                routes[routeId]?.serviceChanges?.values?.flatten() ?: emptyList()
            }
            val alerts = filterRouteStops(stationId, stopDirections, emptyList(), emptySet(), emptySet())
            return StationServiceStatus(emptyMap(), serviceChanges, emptyMap(), alerts)
        }

        val stationRoutes = routeIds.mapTo(ArrayList()) { routes[it]!! }
        val stopDirectionsByRoute = buildStopDirections(stationRoutes, stationId)

        // Routes with trains here that do not normally serve the station
        val scheduledNorth = stopDirections.filterValues { it.contains(Direction.NORTH) }.keys.toList()
        val extraNorth = (northTrips.map { it.route.id }.toSet() - scheduledNorth).sorted()
        val scheduledSouth = stopDirections.filterValues { it.contains(Direction.SOUTH) }.keys.toList()
        val extraSouth = (southTrips.map { it.route.id }.toSet() - scheduledSouth).sorted()
        // Extra routes split into those seen in both directions and those seen on one side only;
        // each group takes a different kind of service change below.
        val extraBoth = extraNorth.filter { it in extraSouth }
        val extraSouthOnly = extraSouth.toSet() - extraNorth
        val extraNorthOnly = extraNorth.toSet() - extraSouth

        // Delays are kept per route when their affected stations include a stop ahead in the
        // delay's direction.
        val delays = stationRoutes.flatMap { route ->
            route.delays.filter { (direction, delay) ->
                (stopDirectionsByRoute[route.id] ?: emptyMap())[direction]?.any {
                    delay.stationsAffected?.contains(it) == true
                } == true
            }.map { (_, delay) -> Pair(route.id, delay) }
        }.groupBy({ it.first }, { it.second })

        // Extra routes seen in both directions take their BOTH service changes; the !! throws if a
        // trip's route id is not in routes.
        val bothChanges = extraBoth.flatMap { routeId ->
            routes[routeId]!!.serviceChanges[ServiceDirection.BOTH]?.map { Pair(routeId, it) } ?: emptyList()
        }
        // For one-side extras, getNextStops is called with the opposite direction to pick which
        // service changes to attach.
        val southOnlyChanges = extraSouthOnly.flatMap { getNextStops(stationId, it, Direction.NORTH) }
        val northOnlyChanges = extraNorthOnly.flatMap { getNextStops(stationId, it, Direction.SOUTH) }
        val matchingChanges = stationRoutes.flatMap { route ->
            route.serviceChanges.flatMap { (serviceDirection, changes) ->
                changes.filter { change ->
                    val routeStops = stopDirectionsByRoute[route.id] ?: emptyMap()
                    if (serviceDirection != ServiceDirection.BOTH) {
                        // Here a change with null stationsAffected counts as a match, while the
                        // delay and irregularity filters treat null as no match.
                        routeStops[serviceDirection.direction]?.any { change.stationsAffected?.contains(it) ?: true } == true
                    } else {
                        routeStops.any { (_, stops) -> stops.any { change.stationsAffected?.contains(it) ?: true } }
                    }
                }.map { Pair(route.id, it) }
            }
        }
        val serviceChanges = (bothChanges + southOnlyChanges + northOnlyChanges + matchingChanges)
            .groupBy({ it.first }, { it.second })

        val irregularities = stationRoutes.flatMap { route ->
            route.serviceIrregularities.flatMap { (direction, items) ->
                items.filter { irregularity ->
                    irregularity.type != ServiceIrregularityType.LONG_HEADWAY &&
                            (stopDirectionsByRoute[route.id] ?: emptyMap())[direction]?.any {
                                irregularity.stationsAffected?.contains(it) == true
                            } == true
                }.map { Pair(route.id, it) }
            }
        }.groupBy({ it.first }, { it.second })

        // Route ids of the shown trips are passed as ignored, so their scheduled-route alerts are
        // dropped while nearby-route alerts remain.
        val alerts = filterRouteStops(
            stationId,
            stopDirections,
            stationRoutes,
            northTrips.map { it.route.id }.toSet(),
            southTrips.map { it.route.id }.toSet()
        )
        return StationServiceStatus(delays, serviceChanges, irregularities, alerts)
    }

    /**
     * Lists each route serving the station with a direction. NORTH means the route appears only in
     * north routings through the station's stops, SOUTH only in south ones, and null means both or
     * neither. Reading stationAlternatives.value builds that map on first use.
     */
    fun getStationDirections(stationId: String): List<DisplayStopRoute> {
        val allNonTraversable = StopIdNormalizer.getRoutes(stationId).flatMap {
            stationAlternatives.value[it]?.northRouteIds ?: emptySet()
        }.toSet()

        val allTraversable = StopIdNormalizer.getRoutes(stationId).flatMap {
            stationAlternatives.value[it]?.southRouteIds ?: emptySet()
        }.toSet()

        val routeIds = getRouteIdsForStation(stationId)
        return routeIds.mapNotNull { routeId ->
            val route = routes[routeId] ?: return@mapNotNull null
            val isNonTraversable = allNonTraversable.any { it == routeId }
            val isTraversable = allTraversable.any { it == routeId }

            val direction = when {
                isNonTraversable && !isTraversable -> Direction.NORTH
                !isNonTraversable && isTraversable -> Direction.SOUTH
                else -> null
            }

            DisplayStopRoute(
                route.toSummary(),
                direction
            )
        }.sortedWith(
            compareBy<DisplayStopRoute> { TransitViewModel.ROUTE_ORDER.indexOf(it.route.id) }
        )
    }

    /**
     * Returns the canonical ids of the transfer stops of all the station's stops. Transfers to the
     * station's own stop ids are excluded, and the result is deduplicated and sorted.
     */
    fun getTransferStations(stationId: String): List<String> {
        val stationRoutes = StopIdNormalizer.getRoutes(stationId).toSet()
        return stationRoutes.map {
            additionalStopInfo[it]?.transfers.orEmpty()
        }.flatten()
            .filter { it !in stationRoutes }
            .map { StopIdNormalizer.canonicalId(it) }
            .distinct()
            .sorted()
    }

    /**
     * Builds one DisplayTrip per trip in the resolved direction that stops at this station and has
     * not yet passed it, sorted by arrival time there. The next stop is the one after
     * lastStopMade.
     */
    fun buildDirectionalTrips(
        stationId: String,
        stationRoutes: ArrayList<Route>,
        direction: Direction
    ): List<DisplayTrip> {
        val stationRouteIds = StopIdNormalizer.getRoutes(stationId)
        return stationRoutes.flatMap { route ->
            val routeSummary = route.toSummary()
            val routeDirection = resolveDirection(direction, route.id, stationId)
            route.trips[routeDirection]
                .orEmpty()
                .mapNotNull { trip ->
                    trip.stops.indexOfFirst { it.stopId in stationRouteIds }.takeIf { it >= 0 }?.let { idx ->
                        val start = trip.stops[idx]
                        // Stop after the last one the train reported; trips already past the station are skipped
                        val resolvedIndex = trip.lastStopMade?.let { last ->
                            val lastIdx = trip.stops.indexOfFirst { it.stopId == last }
                            when {
                                // Example with stops [A, B, S, C] and station S at index 2:
                                // lastStopMade B gives next S, lastStopMade S or C drops the trip,
                                // and an unknown lastStopMade gives A. A null lastStopMade also
                                // falls to index 0.
                                lastIdx < 0 -> 0
                                lastIdx >= idx -> return@mapNotNull null
                                else -> lastIdx + 1
                            }
                        } ?: 0

                        // The !! lookups throw when the next stop or the terminal stop is not in
                        // stations.
                        val next = trip.stops[resolvedIndex]
                        val dest: String = stations[next.stopId]!!.name
                        val final = stations[trip.stops.last().stopId]!!

                        DisplayTrip(
                            id = trip.id,
                            route = routeSummary,
                            isDelayed = trip.isDelayed,
                            isAssigned = trip.isAssigned,
                            arrivalTime = start.time,
                            trackLabel = trip.tracks[start.stopId],
                            delayedTime = trip.delayedTime,
                            scheduleDiscrepancy = trip.scheduleDiscrepancy,
                            prevStopId = trip.lastStopMade,
                            nextStopArrivalTime = next.time,
                            nextStopId = next.stopId,
                            nextStopName = dest,
                            destinationId = final.id,
                            destinationName = final.name
                        )
                    }
                }
        }.sortedWith(Comparator { a, b -> a.arrivalTime.compareTo(b.arrivalTime) })
    }
}
