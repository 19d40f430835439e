/*
 * Checks that picking Clock time under Time format in the settings sheet switches the
 * nearest-station cards from minute counts to clock times, and that the choice survives a
 * recreated activity. Settings are cleared through SettingsStoreTest.clearSettings before each
 * test and again after the host closes, so a stored choice cannot carry into the next test. The
 * assertions compare the format of the times, not their values.
 */
package app.route.ui

import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyChild
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.semantics.SemanticsProperties
import app.settings.SettingsStoreTest
import io.goodservice.theweekendest.AppHost
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The settings sheet from the map's menu: a chosen option is kept and the screens read it. */
@RunWith(RobolectricTestRunner::class)
class SettingsSheetTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val host = AppHost(compose)

    @Before
    fun clear() = SettingsStoreTest.clearSettings()

    @After
    fun close() {
        host.close()
        SettingsStoreTest.clearSettings()
    }

    /** Scrolls the settings sheet's list (under its "Settings" header) to [row]. */
    private fun scrollTo(row: SemanticsMatcher) =
        compose.onNode(hasScrollToNodeAction() and hasParent(hasAnyChild(hasText("Settings")))).performScrollToNode(row)

    /** The times the nearest-stations cards show. */
    private fun cardTimes() = compose.onAllNodes(hasText("Riverside Terminal", substring = true)).fetchSemanticsNodes()
        .flatMap { node -> node.config.getOrElse(SemanticsProperties.Text) { emptyList() }.flatMap { it.text.split(", ") } }
        .filter { it.endsWith(" min") || it.endsWith("M") }

    @Test
    fun clockTimeChosenInTheSheetShowsTheNearestTrainsAsClockTimesAndOutlivesTheActivity() {
        host.launch()
        // Before any change, every card time must end in min. cardTimes splits each card's text on
        // comma and space and keeps the parts ending in min or M, so a mix of the two formats
        // fails this check.
        assertTrue(cardTimes().all { it.endsWith(" min") })
        compose.onNodeWithContentDescription("Menu").performClick()
        host.settle()
        compose.onNodeWithText("Settings").performClick()
        host.settle()
        scrollTo(hasText("Time format"))
        compose.onNodeWithText("Time format").performClick()
        host.settle()
        compose.onNodeWithText("Clock time").performClick()
        host.settle()
        // Several Close nodes can exist in the tree; clicking the first one closes the sheet
        // before the cards are read again.
        compose.onAllNodesWithContentDescription("Close").onFirst().performClick()
        host.settle()
        // The pattern matches an optional tilde for an approximate time, one or two hour digits, a
        // colon, two minute digits, one non-word separator and AM or PM, as in ~9:05 PM. \W
        // accepts a plain space as well as a narrow no-break space.
        val clockTime = Regex("~?\\d{1,2}:\\d{2}\\W[AP]M")
        // isNotEmpty is needed because all is true on an empty list.
        assertTrue(cardTimes().isNotEmpty() && cardTimes().all { clockTime.matches(it) })

        // After recreate the cards must still show clock times, which holds only if the choice was
        // stored rather than kept in the destroyed activity.
        host.recreate()
        assertTrue(cardTimes().isNotEmpty() && cardTimes().all { clockTime.matches(it) })
        compose.onNodeWithContentDescription("Menu").performClick()
        host.settle()
        compose.onNodeWithText("Settings").performClick()
        host.settle()
        // A single row must now carry both its label and the chosen value.
        scrollTo(hasText("Time format") and hasText("Clock time"))
        compose.onNode(hasText("Time format") and hasText("Clock time")).assertExists()
    }
}
