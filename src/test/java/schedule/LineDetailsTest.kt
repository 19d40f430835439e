/*
 * Checks LineDetails.of, which takes a route, a direction and a station lookup, and returns the
 * stops of that direction's routing.
 */
package schedule

import app.model3.Borough
import app.model3.Direction
import app.model3.Route
import app.model3.RouteStatus
import app.model3.Station
import com.mapbox.geojson.Point
import org.junit.Assert.assertEquals
import org.junit.Test

/** A line's stops for a direction. */
class LineDetailsTest {
    /**
     * Northbound has two routings, S2-S1 and S3-S2-S1, so only choosing the longer one yields all
     * three stops; southbound has just one.
     */
    private val route = Route(
        "A", "A", "#000000", "#FFFFFF", null, RouteStatus.GOOD_SERVICE, emptyMap(), LinkedHashMap(), LinkedHashMap(),
        mapOf(Direction.NORTH to listOf(listOf("S2", "S1"), listOf("S3", "S2", "S1")), Direction.SOUTH to listOf(listOf("S1", "S2", "S3"))),
        emptyMap(), LinkedHashMap(), emptyList<Any>(),
    )
    private val stations = listOf("S1", "S2", "S3").associateWith {
        // Only the id and name differ between stations.
        Station(it, "Station $it", null, Borough.values().first(), Point.fromLngLat(0.0, 0.0), 0.0, emptyList(), LinkedHashMap())
    }

    @Test
    fun theLongestRoutingThatWayGivesTheStopsInOrder() {
        assertEquals(listOf("S3", "S2", "S1"), LineDetails.of(route, Direction.NORTH, stations::get).stops.map { it.id })
        assertEquals(listOf("S1", "S2", "S3"), LineDetails.of(route, Direction.SOUTH, stations::get).stops.map { it.id })
    }

    @Test
    fun unknownStopsAreLeftOutAndADirectionWithoutRoutingHasNoStops() {
        // With S2 looked up as null, the longest routing keeps its other stops in order rather
        // than another routing being chosen.
        assertEquals(listOf("S3", "S1"), LineDetails.of(route, Direction.NORTH) { if (it == "S2") null else stations[it] }.stops.map { it.id })
        // With no actual routings at all, the result is an empty stop list rather than an error.
        assertEquals(emptyList<Station>(), LineDetails.of(route.copy(actualRoutings = emptyMap()), Direction.SOUTH, stations::get).stops)
    }
}
