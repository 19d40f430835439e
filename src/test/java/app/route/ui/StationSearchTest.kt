/*
 * Types part of a name into the station search opened from the map menu, and checks the view
 * model's results and their order. It then taps one match and checks that the sidebar closes and
 * that the camera moves. The results are read from host.viewModel rather than from the screen, so
 * the assertion sees the full list in order. Here a lower-case query matches capitalised names.
 */
package app.route.ui

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import com.mapbox.maps.StandInMaps
import io.goodservice.theweekendest.AppHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The station search from the map's menu: typing lists the matches, a tap opens the station. */
@RunWith(RobolectricTestRunner::class)
class StationSearchTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val host = AppHost(compose)

    @After
    fun close() = host.close()

    @Test
    fun typingPartOfANameListsTheMatchingStationsAndATapOpensOne() {
        host.launch()
        compose.onNodeWithContentDescription("Menu").performClick()
        host.settle()
        compose.onNodeWithText("Search").performClick()
        host.settle()
        compose.onNode(hasSetTextAction()).performTextReplacement("central")
        host.settle()
        assertEquals(listOf("Central Plaza", "Central Plaza - Ferry"), host.viewModel.searchResults.value.map { it.displayName })

        compose.onNodeWithText("Central Plaza - Ferry").performClick()
        host.settle()
        assertFalse(host.viewModel.isSidebarOpen.value)
        // Only the camera's longitude is compared, within 1e-6.
        assertEquals(-73.9857, StandInMaps.current!!.cameraState.center.longitude(), 1e-6)
    }
}
