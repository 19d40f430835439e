/*
 * Plain tests of searchPlans over five stations, run blocking. The display names of the results
 * show which stations match and in what order.
 */
package app.billing

import app.display.DisplayStation
import app.model3.Borough
import com.mapbox.geojson.Point
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/** The station search's matching (letters and digits of the lowercased name) and its order. */
class SearchPlansTest {
    /**
     * Only the name and secondary name vary; the display name joins them with " - ".
     */
    private fun station(name: String, secondaryName: String? = null) =
        DisplayStation(name, name, secondaryName, Point.fromLngLat(0.0, 0.0), Borough.MANHATTAN, null, emptyList(), emptyList())

    private val stations = listOf(
        station("Times Sq", "42 St"), station("103 St"), station("42 St", "Port Authority"), station("14 St"), station("Café Row"),
    )

    private fun search(query: String) = runBlocking { searchPlans(query, stations) }.map { it.displayName }

    @Test
    fun caseSpacingAndPunctuationAreIgnored() {
        // Upper case, spaces, the dash and the dots are all dropped before matching.
        assertEquals(search("timessq"), search("  TIMES-sq. "))
        assertEquals(listOf("Times Sq - 42 St"), search("Times Sq"))
    }

    @Test
    fun accentsAreKeptSoAnUnaccentedQueryMissesAnAccentedName() {
        assertEquals(listOf("Café Row"), search("café"))
        // The é is a letter kept as it is, so "cafe" matches no station.
        assertEquals(emptyList<String>(), search("cafe"))
    }

    @Test
    fun namesStartingWithTheQueryComeFirstThenByTheirLeadingNumberThenByName() {
        // "42 St" starts with "42", so it comes before "Times Sq - 42 St", which matches only
        // through its secondary name.
        assertEquals(listOf("42 St - Port Authority", "Times Sq - 42 St"), search("42"))
        // No name starts with "st", so the order is by leading number taken as a number: 14, then
        // 42, then 103. Times Sq has no leading number and comes last.
        assertEquals(listOf("14 St", "42 St - Port Authority", "103 St", "Times Sq - 42 St"), search("st"))
    }
}
