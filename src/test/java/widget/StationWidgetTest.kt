package widget

import app.billing.ArrowDirection
import app.billing.ContainerApplication
import app.settings.ReminderAnchor
import io.goodservice.theweekendest.widget.StationWidgetReceiver
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = ContainerApplication::class)
class StationWidgetTest {
    private val host = WidgetHost()

    @After
    fun close() = host.close()

    @Test
    fun showsTheStationsRoutesAndNextTimes() {
        val id = host.place(StationWidgetReceiver::class.java)
        runBlocking { WidgetRepository(host.context).saveWidgetConfig(id, StationWidgetConfig("X01", ArrowDirection.BOTH, ReminderAnchor.DEPARTURE_TIME)) }
        host.runWorker()
        // Maple Street ends the northbound X, so only the southbound trains leave from there.
        val texts = host.awaitText(id, "Maple Street")
        assertEquals(listOf("Maple Street", "No upcoming departures", "DOWNTOWN AND BROOKLYN", "X", "Riverside Terminal"), texts.dropLast(1))
        assertTrue(texts.last().matches(Regex("~?\\d+ min")))
    }
}
