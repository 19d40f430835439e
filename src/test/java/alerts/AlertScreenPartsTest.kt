/*
 * UI tests of a station's screen as a click on the map's "stops" features opens it. Each test
 * launches the app host on its data file or an edited copy, clicks a station, lets the host
 * settle, then counts or finds semantics nodes. The settings are cleared before each test, and
 * alertMode writes the alerts mode straight into the settings store. The list composes only what
 * it shows, so checks on lower items first scroll the scrollable node to them.
 */
package alerts

import android.app.Application
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performSemanticsAction
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import app.route.ui.StationScreenTest
import app.settings.SettingsStore
import com.mapbox.maps.StandInMaps
import io.goodservice.theweekendest.AppHost
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A station's list of alerts and trains: its sections, "show more", the notices' setting, the station picker. */
@RunWith(RobolectricTestRunner::class)
class AlertScreenPartsTest {
    /**
     * An empty rule starts no activity; the host launches one in each test.
     */
    @get:Rule
    val compose = createEmptyComposeRule()
    private val host = AppHost(compose)
    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Clearing before each test keeps a mode set by alertMode in one test from reaching the next.
     */
    @Before
    fun clearSettings() = runBlocking { StationScreenTest.settings(app).edit { it.clear() }; Unit }

    @After
    fun close() = host.close()

    /**
     * Launches on the given data, which defaults to the host's file, then clicks the station's
     * feature in the "stops" layer and waits for the screen to settle.
     */
    private fun openFromTheMap(stationId: String, data: File = host.dataFile) {
        host.launch(data)
        StandInMaps.current!!.clickFeature("stops", stationId)
        host.settle()
    }

    private fun tap(text: String) {
        compose.onNodeWithText(text).performSemanticsAction(SemanticsActions.OnClick)
        host.settle()
    }

    /**
     * Matches by substring, so text inside a longer line counts; only composed nodes are counted.
     */
    private fun count(text: String) = compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().size

    /**
     * The mode is stored under the alerts key as a plain string such as "ALWAYS".
     */
    private fun alertMode(mode: String) = runBlocking { StationScreenTest.settings(app).edit { it[SettingsStore.mtaAlertsKey] = mode }; Unit }

    @Test
    fun aLongDirectionShowsFiveTrainsUntilShowMore() {
        // Five more northbound X trains, three minutes apart after X-N-2: at X01 the last is 30
        // minutes out.
        val extra = (3..7).joinToString("") { n ->
            """{ "id": "X-N-$n", "interval": "6", "stops": { "X04": ${3 * n}, "X03": ${3 * n + 3}, "X02": ${3 * n + 6}, "X01": ${3 * n + 9} }, "tracks": {}, "isDelayed": false, "isAssigned": true, "scheduleDiscrepancy": 0, "delayedTime": 0, "routingId": "X04-X01" }, """
        }
        // The extra trips are put just before X-N-2's entry, so the rest of the data stays as it
        // is.
        openFromTheMap("X01", host.dataWith { it.replace("{ \"id\": \"X-N-2\"", extra + "{ \"id\": \"X-N-2\"") })
        // The list composes only what it shows, so it is scrolled to what is looked for.
        list().performScrollToNode(hasContentDescription("Show more"))
        // The 30-minute train sits past the trains shown at first, so no node shows it before Show
        // more.
        assertEquals(0, count("30 min"))
        compose.onNodeWithContentDescription("Show more").performSemanticsAction(SemanticsActions.OnClick)
        host.settle()
        list().performScrollToNode(hasText("30 min"))
        // After expanding, the Show more button is gone.
        assertEquals(0, compose.onAllNodes(hasContentDescription("Show more")).fetchSemanticsNodes().size)
    }

    /**
     * onNode expects a single match, so this works only while the screen has one scrollable node.
     */
    private fun list() = compose.onNode(hasScrollToNodeAction())

    @Test
    fun aBusTransferToTheAirportSaysSo() {
        openFromTheMap("X04")
        list().performScrollToNode(hasText("Q9"))
        // The text and the description must be on the same merged node.
        compose.onNode(hasText("Q9") and hasContentDescription("Bus transfer to Airport")).assertExists()
    }

    @Test
    fun mtaNoticesShowAloneOnlyWhenTheSettingSaysAlways() {
        // Central Plaza on the Y has an MTA notice but no delays, changes or irregularities.
        openFromTheMap("Y02")
        // With the settings cleared, a notice without delays, changes or irregularities is not
        // shown.
        assertEquals(0, count("Northbound Y trains are delayed"))
        alertMode("ALWAYS")
        host.settle()
        // The section header appears once, with the notice under it.
        assertEquals(1, count("MTA Alerts"))
        assertEquals(1, count("Northbound Y trains are delayed"))
    }

    @Test
    fun theStationPickerSwitchesToTheTransferAndItsAlerts() {
        // This is set before launch, so the first screen already shows notices.
        alertMode("ALWAYS")
        openFromTheMap("Y02")
        assertEquals(1, count("Northbound Y trains are delayed"))
        compose.onNodeWithContentDescription("More").performSemanticsAction(SemanticsActions.OnClick)
        host.settle()
        // The More menu offers the transfer station. Choosing it replaces the Y notice with the X
        // station's.
        tap("Go to Central Plaza")
        assertEquals(1, count("Some X trains run on the local track at night."))
        assertEquals(0, count("Northbound Y trains are delayed"))
    }

    @Test
    fun aStationListsItsOtherConnections() {
        // Central Plaza (on the X) has the Harbor Ferry.
        openFromTheMap("X03")
        // Its transfer to the Y scrolls too; the station's list is the first.
        compose.onAllNodes(hasScrollToNodeAction()).onFirst().performScrollToNode(hasText("Harbor Ferry"))
        // The row merges its children, so the icon's description is found only in the unmerged
        // tree.
        compose.onNodeWithContentDescription("Ferry", useUnmergedTree = true).assertExists()
    }

    @Test
    fun aStationWithoutTrainsShowsTheEmptyState() {
        // Removes the Y-N-1 and Y-S-1 trips. Each match runs through three closing braces, for the
        // stops object, the tracks object and the trip itself, so no other trip is touched.
        val noY = host.dataWith { it.replace(Regex("\\{ \"id\": \"Y-[NS]-1\"[^}]*\\}[^}]*\\}[^}]*\\}"), "") }
        openFromTheMap("Y01", noY)
        // With its trains removed, Y01 shows the empty state once.
        assertEquals(1, count("No upcoming departures"))
    }
}
