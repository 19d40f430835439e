/*
 * Checks prioritizeStarred, which orders display stations using one set that may hold both station
 * ids and route ids.
 */
package mta.subway

import app.display.DisplayRouteWithDepartureTimes
import app.display.DisplayStationWithDepartureTimes
import app.model3.Borough
import com.mapbox.geojson.Point
import mta.subway.SubwayNetwork.Companion.prioritizeStarred
import org.junit.Assert.assertEquals
import org.junit.Test

/** How the nearest stations are ordered: starred first, then stations that add routes not yet covered. */
class NearestStationsOrderTest {
    private fun route(routeId: String) =
        DisplayRouteWithDepartureTimes(routeId, routeId, routeId, "#000000", "#FFFFFF", null, "", emptyList(), null)

    /**
     * Only the id and the north and south route lists vary; every station sits at the same point,
     * so distance cannot decide the order.
     */
    private fun station(id: String, north: List<String>, south: List<String> = emptyList()) = DisplayStationWithDepartureTimes(
        id, id, null, Point.fromLngLat(0.0, 0.0), Borough.MANHATTAN, null,
        null, north.map(::route), null, south.map(::route), false, false, false, false,
    )

    @Test
    fun aStationAddingNoRouteGoesAfterTheStationsThatDo() {
        val stations = listOf(station("A", listOf("1")), station("B", listOf("1")), station("C", listOf("2")))
        // A adds route 1 and C adds route 2, but B only repeats route 1, so B drops behind C even
        // though it came before C in the input.
        assertEquals(listOf("A", "C", "B"), stations.prioritizeStarred(emptySet()).map { it.id })
    }

    @Test
    fun starredStationsComeFirstThenStationsOfStarredRoutes() {
        val stations = listOf(station("A", listOf("1")), station("B", listOf("2")), station("C", listOf("3")))
        // C is starred itself and goes first. B follows for its starred route 2. A has neither and
        // stays last.
        assertEquals(listOf("C", "B", "A"), stations.prioritizeStarred(setOf("C", "2")).map { it.id })
    }
}
