package widget

import android.app.Application
import android.content.Intent
import app.billing.ContainerApplication
import io.goodservice.theweekendest.widget.RouteStatusWidgetReceiver
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = ContainerApplication::class)
class RouteStatusWidgetTest {
    private val host = WidgetHost()

    @After
    fun close() = host.close()

    /** A placed widget showing line [routeId] after the worker's refresh; returns its id. */
    private fun lineWidget(routeId: String): Int {
        val id = host.place(RouteStatusWidgetReceiver::class.java)
        runBlocking { WidgetRepository(host.context).saveRouteId(id, routeId) }
        host.runWorker()
        return id
    }

    @Test
    fun showsTheLineStatusAndNoticesAndOpensTheAppOnTap() {
        val id = lineWidget("Y")
        val texts = host.awaitText(id, "Delay")
        assertTrue(texts.containsAll(listOf("DELAYS", "Y trains are delayed while crews fix a signal.", "MTA ALERTS")))
        host.tap(id)
        val started = shadowOf(host.context as Application).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("https://www.metro-status.example/trains/Y", started.dataString)
        assertEquals("io.goodservice.theweekendest.MainActivity", started.component!!.className)
    }

    @Test
    fun unknownLineIsUnavailable() {
        val id = lineWidget("Q")
        assertTrue(host.awaitText(id, "Line unavailable").contains("No Data"))
    }
}
