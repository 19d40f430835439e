/*
 * Drives the running app through AppHost to check, in order, the alerts-by-line and line-status
 * lists reached from the map menu, one line's detail with its status, alerts and stops in both
 * directions, and the bold spans RouteTextFormatter produces for alert text. Each UI test launches
 * the app, acts on the Compose tree, and calls host.settle() after every action before reading
 * anything. It then reads all visible text with texts() and filters it to a known set of strings,
 * so the assertions check the order of those strings and ignore everything else on screen. The
 * host is closed after every test.
 */
package app.route.ui

import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.transit2.RouteTextFormatter
import io.goodservice.theweekendest.AppHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The line-status list from the map menu, and a line from it. */
@RunWith(RobolectricTestRunner::class)
class LineScreensTest {
    /**
     * The empty rule starts no activity by itself; host.launch() in each test brings up the app
     * that this rule then queries.
     */
    @get:Rule
    val compose = createEmptyComposeRule()
    private val host = AppHost(compose)

    @After
    fun close() = host.close()

    /**
     * Matching every node with an empty substring returns all nodes that carry text. Their Text
     * values are flattened in tree order, and getOrElse gives nodes without the property an empty
     * list instead of throwing.
     */
    private fun texts() = compose.onAllNodesWithText("", substring = true).fetchSemanticsNodes()
        .flatMap { it.config.getOrElse(androidx.compose.ui.semantics.SemanticsProperties.Text) { emptyList() } }.map { it.text }

    // The stops follow the alerts, further down the line's list.
    private fun stops(): List<String> {
        // Status, delays, irregularities, MTA alerts, last refresh, then the stops' header.
        compose.onNode(hasScrollToIndexAction() and hasAnyDescendant(hasText("Status") or hasText("Reverse direction"))).performScrollToIndex(5)
        host.settle()
        // Filtering to the three station names keeps their on-screen order, so the callers can
        // tell the forward list from the reversed one.
        return texts().filter { it in setOf("Lake Park", "Central Plaza", "Hill Road") }
    }

    @Test
    fun theMenuAlertsItemListsTheLinesUnderTheirAlerts() {
        host.launch()
        compose.onNodeWithContentDescription("Menu").performClick()
        compose.onNodeWithText("Alerts by line").performClick()
        host.settle()
        // Y must follow Delays and Z must follow Service Changes, so each line is checked to sit
        // under its own alert heading.
        assertEquals(listOf("Delays", "Y", "Service Changes", "Z"), texts().filter { it in setOf("Delays", "Y", "Service Changes", "Z") })
    }

    @Test
    fun theMenuListsTheLinesByStatusAndALineShowsItsStatusAlertsAndStopsBothWays() {
        host.launch()
        compose.onNodeWithContentDescription("Menu").performClick()
        compose.onNodeWithText("Line status").performClick()
        host.settle()
        val list = texts()
        // Good Service and X are added to the filter here, so this list must also show a line
        // without alerts, after the delayed and changed ones.
        assertEquals(listOf("Delays", "Y", "Service Changes", "Z", "Good Service", "X"), list.filter { it in setOf("Delays", "Y", "Service Changes", "Z", "Good Service", "X") })

        compose.onNodeWithText("Y").performClick()
        host.settle()
        val line = texts()
        // The status value is taken as the next text after the Status label in tree order, so the
        // label and its value must be adjacent text nodes.
        assertEquals("Delay", line[line.indexOf("Status") + 1])
        listOf("Y trains are delayed while crews fix a signal.", "Trains run less often.", "Northbound Y trains are delayed").forEach {
            compose.onNodeWithText(it).assertExists()
        }
        // The sheet is expanded through the drag handle's Expand semantics action rather than a
        // gesture, and this happens before stops() scrolls down to the stops section.
        compose.onNodeWithContentDescription("Drag handle").performSemanticsAction(SemanticsActions.Expand)
        host.settle()
        assertEquals(listOf("Lake Park", "Central Plaza", "Hill Road"), stops())

        // The same three names must come back reversed, so Reverse direction reorders the stop
        // list rather than switching to other stops.
        compose.onNodeWithText("Reverse direction").performClick()
        host.settle()
        assertEquals(listOf("Hill Road", "Central Plaza", "Lake Park"), stops())
    }

    @Test
    fun boldInAnAlertStaysOnItsWordsAfterAnIcon() {
        val text = RouteTextFormatter.formatRouteText("Take the shuttle bus icon to **Central Plaza** or the <X>.", emptyMap())
        // Each span's start and end are cut out of the formatted plain text, giving the list of
        // styled substrings. The list must hold exactly one span, covering Central Plaza without
        // the asterisks.
        assertEquals(listOf("Central Plaza"), text.spanStyles.map { text.text.substring(it.start, it.end) })
    }
}
