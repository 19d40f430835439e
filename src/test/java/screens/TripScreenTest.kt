package screens

import android.Manifest
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.ClipboardManager
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.core.app.ApplicationProvider
import app.settings.NotificationRepository
import app.settings.TripTrackerRepository
import com.android.billingclient.api.Purchase
import com.mapbox.maps.StandInMaps
import io.goodservice.theweekendest.AppHost
import io.goodservice.theweekendest.fix
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.StandInPushToken

/**
 * The trip screen as a rider reaches it: a train tapped on the map opens its trip. The stand-in
 * server answers (and keeps the trackers and notifications posted); the push token is the stand-in's.
 */
@RunWith(RobolectricTestRunner::class)
class TripScreenTest {
    /**
     * An empty rule launches no activity; AppHost does that when launch is called.
     */
    @get:Rule
    val compose = createEmptyComposeRule()
    private val host = AppHost(compose)
    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * A getter, so each read returns the notifications posted up to then rather than a list taken
     * when the test was constructed.
     */
    private val notices get() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    @Before
    fun setUp() {
        // The stores are one instance per process, so each test starts from empty ones.
        runBlocking {
            TripTrackerRepository(app).clearTrackedTrip()
            // Nulls every stored field, so no arrival notification from an earlier test remains.
            NotificationRepository(app).run { setTripId(null); setRouteId(null); setStopId(null); setEtaToNotify(null); setTimestamp(null) }
        }
        // Registered before any launch so the app sends StandInPushToken.TOKEN, the key the tests
        // use to read the server's maps.
        StandInPushToken.register(app)
        // Granted by default; the test without notifications revokes it again before launching.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }

    /**
     * Runs after every test, including one that fails.
     */
    @After
    fun close() = host.close()

    private fun openTrip(tripId: String) {
        host.launch()
        StandInMaps.current!!.clickFeature("train-positions", tripId)
        host.settle()
    }

    private fun tap(text: String) {
        // onFirst is used because the same text can appear on more than one node.
        compose.onAllNodesWithText(text).onFirst().performClick()
        host.settle()
    }

    /**
     * Counts every node whose text contains the string, so shown("~") counts all estimates and
     * shown("min before arrival") counts all choices.
     */
    private fun shown(text: String) = compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().size

    private fun setPaid() {
        // Hands the fetcher a purchase of the plus product, acknowledged and in the billing
        // library's purchased state 1, as if billing had returned it.
        host.activity.purchaseFetcher.handlePurchase(Purchase("""{"productId":"subwaynowapp.plus","purchaseState":1,"acknowledged":true}""", ""))
        host.settle()
    }

    @Test
    fun aTrainTappedOnTheMapShowsItsStopsAheadWithTheirTimes() {
        openTrip("X-N-2")
        // The heading names the trip's last stop.
        compose.onNodeWithText("to Maple Street").assertExists()
        // The stops in order (the sheet shows the first two).
        compose.onNodeWithText("Riverside Terminal").assertExists()
        compose.onNodeWithText("Central Plaza - Ferry").assertExists()
        // Leaves in 3 minutes, not assigned to a train yet: an estimate.
        assertEquals(1, shown("~2 min"))
    }

    @Test
    fun eachStopShowsItsOtherLinesBusesAndConnections() {
        openTrip("X-N-2")
        // Central Plaza: the Y line and the ferry; Riverside Terminal: the Q9 bus.
        compose.onNodeWithContentDescription("Y train", useUnmergedTree = true).assertExists()
        // Matched as a substring, so the ferry name appears exactly once across all shown stops.
        assertEquals(1, shown("Harbor Ferry"))
        assertEquals(1, shown("Q9"))
    }

    @Test
    fun aTrainTappedInAStationsDeparturesOpensItsTrip() {
        // Launching with a location fix fills the sheet with nearby stations, among them Orchard
        // Avenue.
        host.launch(location = fix(40.75, -73.99))
        // X-N-2 reaches Orchard Avenue in about 9 minutes; the sheet shows only its top part.
        compose.onNodeWithText("Orchard Avenue").performSemanticsAction(SemanticsActions.OnClick)
        host.settle()
        // The click is run as a semantics action, so it does not depend on the node's position on
        // screen.
        compose.onNodeWithText("~9 min").performSemanticsAction(SemanticsActions.OnClick)
        host.settle()
        compose.onNodeWithText("to Maple Street").assertExists()
        compose.onNodeWithText("Riverside Terminal").assertExists()
    }

    @Test
    fun stopsAlreadyMadeAreLeftOutAndAnAssignedTrainsTimeIsExact() {
        openTrip("X-N-1")
        // X-N-1 is past both first stops, so neither name appears, not even inside a longer name
        // such as Central Plaza - Ferry.
        assertEquals(0, shown("Riverside Terminal") + shown("Central Plaza"))
        assertEquals(1, shown("1 min"))
        // No text anywhere contains a tilde, so no time shown is an estimate.
        assertEquals(0, shown("~"))
    }

    @Test
    fun withoutNotificationsNoArrivalNotificationIsOffered() {
        // Revokes the permission granted in setUp before the screen is opened.
        shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS)
        openTrip("X-N-2")
        assertEquals(0, shown("Notify me"))
    }

    @Test
    fun theMenuCopiesAndSharesTheTrainLink() {
        openTrip("X-N-2")
        compose.onNodeWithContentDescription("More options").performClick()
        tap("Copy Link")
        // The link path is the route id followed by the trip id.
        assertEquals("https://www.transitapp.example/trains/X/X-N-2", app.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text)
        compose.onNodeWithContentDescription("More options").performClick()
        tap("Share...")
        // Share starts a chooser, which wraps the actual send intent in EXTRA_INTENT.
        val sent = shadowOf(host.activity).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("https://www.transitapp.example/trains/X/X-N-2", sent.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun anArrivalNotificationIsPostedToTheServerAndTappedAgainCancelled() {
        openTrip("X-N-2")
        // Riverside Terminal is 2 minutes away: too close; Central Plaza (5) offers 2 to 4 minutes.
        tap("Notify me")
        // One node for each offered minute count.
        assertEquals(3, shown("min before arrival"))
        tap("3 min before arrival")
        // The server keeps one posted notification per push token.
        val posted = host.server!!.notifications[StandInPushToken.TOKEN]!!.jsonObject
        // All fields arrive as JSON primitives; etaToNotify carries the chosen 3 as its content.
        assertEquals(listOf("X", "X-N-2", "X03", "3", StandInPushToken.TOKEN),
            listOf("routeId", "tripId", "stopId", "etaToNotify", "deviceToken").map { posted.getValue(it).jsonPrimitive.content })
        // The trip id is also kept locally, so the choice survives beyond the screen.
        assertEquals("X-N-2", runBlocking { NotificationRepository(app).tripIdFlow.first() })

        tap("Notify me")
        // With a notification set, the picker marks the chosen option as On; tapping it again
        // cancels the notification.
        compose.onNodeWithContentDescription("On", useUnmergedTree = true).assertExists()
        tap("3 min before arrival")
        // Cancelling removes the token's entry from the server.
        assertNull(host.server!!.notifications[StandInPushToken.TOKEN])
    }

    @Test
    fun withoutThePaidTierTrackingIsOfferedThroughSubwayNowPlus() {
        openTrip("X-N-2")
        // Without a purchase, the screen shows no Track button at all.
        assertEquals(0, shown("Track"))
        compose.onNodeWithContentDescription("More options").performClick()
        tap("Track train")
        // The menu item leads to the upsell instead of starting a tracker.
        compose.onNodeWithText("Subway Now+").assertExists()
    }

    @Test
    fun trackingCreatesATrackerWithItsNoticeAndStoppingRemovesBoth() {
        openTrip("X-N-2")
        // The purchase comes after the trip is open, so the screen must pick up the paid tier
        // while it is showing.
        setPaid()
        tap("Track")
        // Picks Maple Street as the destination; the tracker then carries X01 as its end stop.
        tap("Maple Street")
        val tracker = host.server!!.tripTrackers[StandInPushToken.TOKEN]!!.jsonObject
        assertEquals(listOf("X", "X-N-2", "X01"), listOf("routeId", "tripId", "endStopId").map { tracker.getValue(it).jsonPrimitive.content })
        val notice = notices.single()
        assertEquals("trip_tracker_updates", notice.channelId)
        // The ongoing flag keeps the tracker's notice from being swiped away while tracking runs.
        assertTrue(notice.flags and Notification.FLAG_ONGOING_EVENT != 0)
        assertEquals("X-N-2", runBlocking { TripTrackerRepository(app).tripIdFlow.first() })

        // The button now reads Tracked; tapping it stops tracking.
        tap("Tracked")
        assertTrue(host.server!!.tripTrackers.isEmpty())
        assertTrue(notices.isEmpty())
        assertNull(runBlocking { TripTrackerRepository(app).tripIdFlow.first() })
    }

    @Test
    fun aTrackerTheServerCannotTakeIsForgottenAndSaysSo() {
        openTrip("X-N-2")
        setPaid()
        tap("Track")
        // Stopping the server while the destination picker is open makes the tracker request fail.
        host.server!!.stop()
        tap("No destination")
        assertEquals("Error: Unable to start trip tracking", ShadowToast.getTextOfLatestToast())
        // After a failed start, neither a stored trip nor a notice remains.
        assertNull(runBlocking { TripTrackerRepository(app).tripIdFlow.first() })
        assertTrue(notices.isEmpty())
    }

    @Test
    fun anArrivalNotificationTheServerCannotTakeIsForgottenAndSaysSo() {
        openTrip("X-N-2")
        tap("Notify me")
        // Stopped after the picker opens, so only the send of the chosen time fails.
        host.server!!.stop()
        tap("2 min before arrival")
        assertEquals("Error: Could not send Notification request", ShadowToast.getTextOfLatestToast())
        // The failed request leaves no stored trip id behind.
        assertNull(runBlocking { NotificationRepository(app).tripIdFlow.first() })
    }
}
