/*
 * Draws one departure row with TripItemContent inside the running app, replacing the activity's
 * content, and checks its time and its trip alert menu. showRow() registers a push token and
 * grants the notification permission before launch. It then builds a DisplayTrip for the X-N-2
 * train's last stop from the view model's detailed trip and passes in state holders as the row's
 * caller would hold them. The notify test reads what host.server received under that token, and
 * the tracking test reads the latest toast.
 */
package app.route.ui

import android.Manifest
import android.app.Application
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.display.DisplayTrip
import app.settings.ReminderTimeBasis
import io.goodservice.theweekendest.AppHost
import java.time.format.DateTimeFormatter
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.StandInPushToken

/**
 * A train's row in a station's departures (the time, the alert menu and the trip chevron), drawn
 * in the running app for the X-N-2 train at Maple Street (X01), 12 minutes away.
 */
@RunWith(RobolectricTestRunner::class)
class TripItemContentTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val host = AppHost(compose)
    /**
     * The value is typed as Application, so shadowOf gives the application shadow that can grant
     * permissions.
     */
    private val app: Application = ApplicationProvider.getApplicationContext()

    @After
    fun close() = host.close()

    private fun showRow() {
        // The token is registered and POST_NOTIFICATIONS granted before launch. The notify test
        // later reads the server's record under StandInPushToken.TOKEN.
        StandInPushToken.register(app)
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        host.launch()
        // The !! fails the test if the view model has no such trip.
        val trip = host.viewModel.getDetailedTrip("X", "X-N-2")!!
        // The row is built for the trip's last stop, so stop.id is the X01 that the posted
        // notification must carry.
        val stop = trip.stops.last()
        // The DisplayTrip takes the last stop's time as its own, and the first stop's time, id and
        // station name, plus the last stop's id, fill their positions in that order.
        val departure = DisplayTrip(
            trip.id, trip.route, false, false, stop.time, null, 0, 0, null, trip.stops.first().time, trip.stops.first().id,
            trip.stops.first().station.name, stop.id, trip.destinationName,
        )
        // One pattern serves all three formatter parameters and gives times such as 9:05 PM.
        val clock = DateTimeFormatter.ofPattern("h:mm a")
        // The menu, sheet and dialog flags, the ETA setting and (off) the paid tier, as the row's caller holds them.
        val row = TripItemContent(
            departure, false, clock, stop.time, false, false, 11L, clock, stop.time, true, false, host.viewModel,
            host.activity, trip, stop.id, mutableStateOf(ReminderTimeBasis.RELATIVE), clock, mutableStateOf(false),
            mutableStateOf(false), mutableStateOf(false), mutableStateOf(false),
        )
        // setContent replaces the app's screen, so only this row is in the tree that the
        // assertions read.
        host.activity.setContent { MaterialTheme { row.invoke(h0.o.current, 0) } }
        host.settle()
    }

    @Test
    fun theAlertMenuNotifiesBeforeTheTrainArrives() {
        showRow()
        // ~11 comes from the 11L passed to the row. The tilde marks the time as approximate, as
        // X-N-2 is not assigned.
        compose.onNodeWithText("~11").assertExists()
        compose.onNodeWithContentDescription("Trip alerts").performClick()
        host.settle()
        compose.onNodeWithText("Notify me").performClick()
        host.settle()
        compose.onNodeWithText("5 min before arrival").performClick()
        host.settle()
        // The posted body is looked up by the registered token. content gives each JSON
        // primitive's text, so the chosen 5 min option is read as 5.
        val posted = host.server!!.notifications[StandInPushToken.TOKEN]!!.jsonObject
        assertEquals("X01", posted.getValue("stopId").jsonPrimitive.content)
        assertEquals("5", posted.getValue("etaToNotify").jsonPrimitive.content)
    }

    @Test
    fun trackingFromTheAlertMenuNeedsThePaidTier() {
        showRow()
        compose.onNodeWithContentDescription("Trip alerts").performClick()
        host.settle()
        compose.onNodeWithText("Track train").performClick()
        host.settle()
        // With the paid tier off as the row was built, Track train produces only this toast.
        assertEquals("Trip Tracker needs Subway Now+.", ShadowToast.getTextOfLatestToast())
    }
}
