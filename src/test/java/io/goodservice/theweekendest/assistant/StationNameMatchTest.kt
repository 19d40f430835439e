/*
 * Checks SubwayAppFunctions.findStation against four stations that differ only in name, reading
 * the found station's name (null when nothing matches). List order matters: "Court Sq - 23 St"
 * comes before "Court Sq", so a name matching both exactly and partially shows which kind wins.
 */
package io.goodservice.theweekendest.assistant

import app.model3.Borough
import app.model3.Station
import com.mapbox.geojson.Point
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The name rules of getNextTrains: StationNameFormatter's search keys, exact before partial. */
class StationNameMatchTest {
    /**
     * Name and second argument are the same text, and every station shares one point.
     */
    private fun station(name: String) =
        Station(name, name, null, Borough.MANHATTAN, Point.fromLngLat(-73.99, 40.73), 0.0, emptyList(), LinkedHashMap())

    private val stations = listOf(station("Court Sq - 23 St"), station("Court Sq"), station("W 4 St - Wash Sq"), station("111 St"))

    private fun find(name: String) = SubwayAppFunctions.findStation(stations, name)?.name

    @Test
    fun anExactKeyWinsOverAnEarlierPartialOne() = assertEquals("Court Sq", find("court square"))

    @Test
    fun spokenAbbreviationsAndOrdinalsMatchTheWrittenName() {
        assertEquals("111 St", find("111th Street"))
        assertEquals("W 4 St - Wash Sq", find("West 4th Street"))
    }

    @Test
    fun aPartOfTheNameFindsTheFirstStationContainingIt() = assertEquals("Court Sq - 23 St", find("23rd st"))

    @Test
    fun noMatchAndPunctuationOnlyNamesFindNothing() {
        assertNull(find("Lake Park"))
        // A name with no letters or digits finds nothing rather than matching every station.
        assertNull(find(" - "))
    }
}
