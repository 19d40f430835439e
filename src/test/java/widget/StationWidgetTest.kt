/*
 * Robolectric test of the station widget's configuration flow. It picks a direction, a reminder
 * anchor and a station in the configure activity, then checks what WidgetRepository stored for the
 * widget id. It then runs WidgetUpdateWorker and checks the rendered texts in order.
 */
package widget

import android.app.Activity
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import app.billing.ArrowDirection
import app.billing.ContainerApplication
import app.settings.ReminderAnchor
import io.goodservice.theweekendest.widget.StationWidgetReceiver
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = ContainerApplication::class)
class StationWidgetTest {
    private val host = WidgetHost()

    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun close() = host.close()

    @Test
    fun configuredStationShowsItsRoutesAndNextTimes() {
        val id = host.place(StationWidgetReceiver::class.java)
        val scenario = ActivityScenario.launchActivityForResult<Activity>(host.configureIntent(StationWidgetReceiver::class.java, id))
        // The taps set the three parts of the saved config: Southbound becomes
        // ArrowDirection.SOUTH, and the later "Train line" tap overrides "Departure time", giving
        // ReminderAnchor.TRAIN_LINE.
        compose.onNodeWithText("Southbound").performClick()
        compose.onNodeWithText("Departure time").performClick()
        compose.onNodeWithText("Train line").performClick()
        compose.onNodeWithText("Search station").performTextInput("maple")
        compose.onNodeWithText("Maple Street").performClick()
        // The choice is saved in the background, then the screen closes.
        host.idleUntil { runCatching { scenario.result }.isSuccess }

        assertEquals(Activity.RESULT_OK, scenario.result.resultCode)
        // first() takes the config currently stored for this widget id, after the save has
        // finished.
        val config = runBlocking { WidgetRepository(host.context).stationConfig(id).first() }
        assertEquals(StationWidgetConfig("X01", ArrowDirection.SOUTH, ReminderAnchor.TRAIN_LINE), config)
        host.runWorker()
        val texts = host.awaitText(id, "Maple Street")
        // The last text is the next time, which depends on the clock, so it is checked apart from
        // the others.
        assertEquals(listOf("Maple Street", "DOWNTOWN AND BROOKLYN", "X", "Riverside Terminal"), texts.dropLast(1))
        // Accepts an exact or approximate minute count, for example "7 min" or "~12 min".
        assertTrue(texts.last().matches(Regex("~?\\d+ min")))
    }
}
