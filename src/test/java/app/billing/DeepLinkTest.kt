/*
 * Tests that each link opens its screen. The app is either launched with a VIEW intent for the
 * link, or the link is handed to the running activity. Checks look at a sheet or dialog by its
 * text, or at the map's camera, routes layer or trip source. newIntent calls onNewIntent by
 * reflection and then settles, which follows the path a link takes while the app runs.
 */
package app.billing

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ApplicationProvider
import com.mapbox.maps.StandInMaps
import io.goodservice.theweekendest.AppHost
import io.goodservice.theweekendest.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Links open the screen they name: the app scheme's subscribe and what's new, and the web station, line and train links. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val host = AppHost(compose)

    @After
    fun close() = host.close()

    /**
     * The intent names MainActivity explicitly, so the link is not resolved through intent
     * filters.
     */
    private fun link(uri: String) = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
        .setClass(ApplicationProvider.getApplicationContext(), MainActivity::class.java)

    /**
     * The map is read after launch, when a map instance exists.
     */
    private val map get() = StandInMaps.current!!

    /** Hands [intent] to the running activity as the system does for a link opened while it runs. */
    private fun newIntent(intent: Intent) {
        // onNewIntent is protected on Activity, so it is reached by reflection with access forced.
        Activity::class.java.getDeclaredMethod("onNewIntent", Intent::class.java)
            .apply { isAccessible = true }.invoke(host.activity, intent)
        host.settle()
    }

    /**
     * True when any node with the title exists, whether or not it is displayed.
     */
    private fun whatsNewShown() = compose.onAllNodes(hasText("What's new in Subway Now")).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun theWhatsNewLinkOpensTheWhatsNewSheet() {
        host.launch(intent = link("subwaynow://whats-new"))
        compose.onNodeWithText("What's new in Subway Now").assertIsDisplayed()
    }

    @Test
    fun theSubscribeLinkOpensTheSubscriptionDialog() {
        host.launch(intent = link("subwaynow://subscribe"))
        compose.onNodeWithText("Unlock power features and catch trains like a pro").assertIsDisplayed()
    }

    @Test
    fun aStationLinkOpensTheStation() {
        // The camera centre is checked within 1e-6 degrees, and the zoom is checked exactly.
        host.launch(intent = link("https://www.transit-app.example/stations/X02"))
        // The map follows the station destination: it centres on the station at zoom 15.
        assertEquals(-73.9788, map.cameraState.center.longitude(), 1e-6)
        assertEquals(40.7786, map.cameraState.center.latitude(), 1e-6)
        assertEquals(15.0, map.cameraState.zoom, 0.0)
        // On this cold start the screen is as a tap opens it: X-N-1 is due at Orchard Avenue in 2 minutes.
        compose.onNodeWithText("2 min").assertExists()
    }

    @Test
    fun aLineLinkOpensTheLine() {
        host.launch(intent = link("https://www.metro-status.example/trains/Y"))
        // The layer's description is also the failure message, so a failure shows what the routes
        // layer holds.
        assertTrue(map.layers.getValue("routes").describe(), map.layers.getValue("routes").describe().contains("\"Y\""))
    }

    @Test
    fun aTrainLinkOpensTheTrip() {
        // The app is launched without a link, so the link arrives as a new intent rather than at
        // start.
        host.launch()
        newIntent(link("https://www.transitapp.example/trains/X/X-N-2"))
        // The trip layer's source is looked up by its id; a non-empty feature list means the trip
        // was drawn.
        assertTrue(map.sources.getValue(map.layers.getValue("trip").sourceId!!).features.isNotEmpty())
    }

    @Test
    fun aTrainLinkOnAColdStartOpensTheTrip() {
        host.launch(intent = link("https://www.transitapp.example/trains/X/X-N-2"))
        assertTrue(map.sources.getValue(map.layers.getValue("trip").sourceId!!).features.isNotEmpty())
    }

    @Test
    fun anUnknownLinkLeavesTheMainScreenAsItIs() {
        host.launch(intent = link("https://www.transitapp.example/unknown"))
        // An unknown path opens no sheet, and the main screen still lists stations such as Central
        // Plaza.
        assertEquals(false, whatsNewShown())
        assertTrue(compose.onAllNodes(hasText("Central Plaza", substring = true)).fetchSemanticsNodes().isNotEmpty())
    }

    @Test
    fun aLinkWhileTheAppRunsIsHandledTheSameWay() {
        host.launch()
        newIntent(link("subwaynow://whats-new"))
        compose.onNodeWithText("What's new in Subway Now").assertIsDisplayed()
    }
}
