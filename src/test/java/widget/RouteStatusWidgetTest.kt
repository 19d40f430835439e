/*
 * Robolectric tests of the route status widget, run end to end through WidgetHost. Each test
 * places a widget and brings it to a chosen line, either through the configure activity or by
 * saving the route id directly. It then runs WidgetUpdateWorker once and reads back the texts the
 * widget renders. The first test also taps the widget and checks which activity the tap starts.
 */
package widget

import android.app.Activity
import android.app.Application
import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import app.billing.ContainerApplication
import io.goodservice.theweekendest.widget.RouteStatusWidgetReceiver
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = ContainerApplication::class)
class RouteStatusWidgetTest {
    /**
     * JUnit builds a new instance per test, so each test gets its own WidgetHost, with its own
     * server and test WorkManager, set up before any widget code runs.
     */
    private val host = WidgetHost()

    /**
     * Stops the host's server and restores LocationFinder's client factory, so neither leaks into
     * the next test.
     */
    @After
    fun close() = host.close()

    /**
     * An empty rule, because ActivityScenario launches the activity; the rule only finds and
     * drives Compose nodes on screen.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun chosenLineShowsItsStatusAndNoticesAndOpensTheAppOnTap() {
        val id = host.place(RouteStatusWidgetReceiver::class.java)
        // Launched for a result so the test can read the code the configure screen finishes with;
        // the intent names the provider's configure activity and carries the widget id.
        val scenario = ActivityScenario.launchActivityForResult<Activity>(host.configureIntent(RouteStatusWidgetReceiver::class.java, id))
        // The lines come from the server.
        compose.waitUntil(30_000) { compose.onAllNodesWithText("Y").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Y").performClick()
        // Keeps running the main looper until reading scenario.result no longer throws, which
        // happens once the configure screen has finished.
        host.idleUntil { runCatching { scenario.result }.isSuccess }
        assertEquals(Activity.RESULT_OK, scenario.result.resultCode)

        host.runWorker()
        // Waits until some text contains "Delay", then checks the other texts as whole elements,
        // in any order, with extras allowed.
        val texts = host.awaitText(id, "Delay")
        assertTrue(texts.containsAll(listOf("DELAYS", "Y trains are delayed while crews fix a signal.", "MTA ALERTS")))
        host.tap(id)
        // The tap's start of the view intent is recorded on the application's shadow, so the test
        // reads it from there.
        val started = shadowOf(host.context as Application).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("https://www.metro-status.example/trains/Y", started.dataString)
        assertEquals("io.goodservice.theweekendest.MainActivity", started.component!!.className)
    }

    @Test
    fun unknownLineIsUnavailable() {
        val id = host.place(RouteStatusWidgetReceiver::class.java)
        // Skips the configure screen by saving the route id straight into WidgetRepository, so the
        // worker's next run renders that id.
        runBlocking { WidgetRepository(host.context).saveRouteId(id, "Q") }
        host.runWorker()
        // List.contains matches a whole element, so one text must be exactly "No Data".
        assertTrue(host.awaitText(id, "Line unavailable").contains("No Data"))
    }
}
