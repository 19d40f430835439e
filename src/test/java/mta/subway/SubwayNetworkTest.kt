/*
 * Checks SubwayNetwork.getUpcomingTrains on a three-station line X, and computeRouteOffsets for
 * routes that start at the same offset. Every stop time is a minute offset from one captured
 * instant, which is also the instant passed to the query.
 */
package mta.subway

import app.model3.Borough
import app.model3.Direction
import app.model3.Route
import app.model3.RouteStatus
import app.model3.Station
import app.model3.StopTime
import app.model3.Trip
import app.model3.computeRouteOffsets
import com.mapbox.geojson.Point
import kotlin.time.Duration.Companion.minutes
import kotlinx.datetime.Clock
import org.junit.Assert.assertEquals
import org.junit.Test

class SubwayNetworkTest {
    /**
     * Captured once and used both to build the trips and to query them, so the minute offsets hold
     * exactly with no clock drift between the two.
     */
    private val now = Clock.System.now()

    /**
     * Latitudes fall from X01 to X03, so X01 is the northern end; the route list and the empty map
     * are the same for every station.
     */
    private fun station(id: String, name: String, latitude: Double) =
        Station(id, name, null, Borough.MANHATTAN, Point.fromLngLat(-73.98, latitude), 0.0, listOf("X"), LinkedHashMap())

    /**
     * Each pair is a stop id and minutes from now; negative minutes put that stop time in the
     * past.
     */
    private fun trip(id: String, direction: Direction, vararg stops: Pair<String, Int>) = Trip(
        id, "", "X", direction, stops.map { (stopId, minutes) -> StopTime(stopId, now + minutes.minutes) },
        emptyMap(), null, null, false, true, 0, 0,
    )

    @Test
    fun upcomingTrainsPerDirection() {
        val stations = listOf(station("X01", "North End", 40.80), station("X02", "Middle", 40.75), station("X03", "South End", 40.70))
            .associateBy { it.id }
        val route = Route(
            "X", "X", "#00933C", "#FFFFFF", null, RouteStatus.GOOD_SERVICE, emptyMap(), LinkedHashMap(), LinkedHashMap(),
            mapOf(Direction.NORTH to listOf(listOf("X03", "X02", "X01")), Direction.SOUTH to listOf(listOf("X01", "X02", "X03"))),
            emptyMap(),
            linkedMapOf(
                // The third northbound train left X02 five minutes ago, so it is not upcoming.
                Direction.NORTH to listOf(
                    trip("n2", Direction.NORTH, "X03" to 4, "X02" to 8, "X01" to 12),
                    trip("n1", Direction.NORTH, "X03" to -2, "X02" to 2, "X01" to 6),
                    trip("n0", Direction.NORTH, "X03" to -9, "X02" to -5, "X01" to -1),
                ),
                Direction.SOUTH to listOf(trip("s1", Direction.SOUTH, "X01" to 1, "X02" to 3, "X03" to 7)),
            ),
            emptyList<Trip>(),
        )
        val network = SubwayNetwork(stations, mapOf("X" to route), emptyMap(), emptyMap())

        // single() also asserts that X02 yields exactly one entry per direction for this one
        // route.
        val north = network.getUpcomingTrains("X02", now, Direction.NORTH).single()
        // North End is X01, the last stop of the northbound routing.
        assertEquals("North End", north.destinationName)
        // n0 passed X02 at -5 minutes and is dropped. n1 (2 minutes) comes before n2 (8 minutes),
        // although the input lists n2 first.
        assertEquals(listOf("n1", "n2"), north.nextDepartureTimes.map { it.tripId })
        val south = network.getUpcomingTrains("X02", now, Direction.SOUTH).single()
        // South End is X03, the last stop of the southbound routing.
        assertEquals("South End", south.destinationName)
        assertEquals(listOf("s1"), south.nextDepartureTimes.map { it.tripId })
    }

    @Test
    fun routesSharingATrackKeepThePinnedRoutesWhereTheyLieAlone() {
        // C is drawn first, so A and B are the pinned routes; alone they lie at -1 and 1.
        val offsets = computeRouteOffsets(mapOf("A" to 0.0, "B" to 0.0, "C" to 0.0), mapOf("A" to "1", "B" to "2", "C" to "3"), drawnFirst = setOf("C"))
        // Offsets step by 2: with A and B pinned at -1 and 1, C goes one step further out, to -3.
        assertEquals(mapOf("C" to -3.0, "A" to -1.0, "B" to 1.0), offsets)
    }
}
