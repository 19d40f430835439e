/*
 * Robolectric tests of WidgetUpdateWorker. They cover its clean-up when no widget is placed, how
 * the nearest-stations widget finds a location and orders stations, and the error snapshots for
 * unknown stations and failed lookups. Location is faked through WidgetHost.locateAt. Saved fixes
 * are read and written with WidgetRepository, and ages are measured from one `now` taken when the
 * test instance is built.
 */
package widget

import android.app.AlarmManager
import android.content.Context
import android.location.Location
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.TestListenableWorkerBuilder
import app.billing.ArrowDirection
import app.billing.ContainerApplication
import app.settings.ReminderAnchor
import app.settings.SettingsStore
import io.goodservice.theweekendest.widget.StationWidgetReceiver
import io.goodservice.theweekendest.widget.WidgetMinuteTick
import io.goodservice.theweekendest.widget.WidgetUpdateWorker
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import mta.subway.SubwayNetwork
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = ContainerApplication::class)
class WidgetUpdateWorkerTest {
    private val host = WidgetHost()
    private val repository = WidgetRepository(host.context)
    /**
     * Captured once, so every fix time and age in a test is measured against the same instant.
     */
    private val now = System.currentTimeMillis()

    @After
    fun close() = host.close()

    private fun location(latitude: Double, longitude: Double, time: Long) =
        Location("fused").apply { this.latitude = latitude; this.longitude = longitude; this.time = time }

    @Test
    fun withNoWidgetsTheRefreshAndTheTickStop() {
        WidgetMinuteTick.scheduleAtNextMinute(host.context)
        val workManager = WorkManager.getInstance(host.context)
        // KEEP with a one-hour delay leaves the request enqueued, so the assertion below can see
        // the worker cancel it.
        workManager.enqueueUniqueWork("widget-refresh", ExistingWorkPolicy.KEEP,
            OneTimeWorkRequestBuilder<WidgetUpdateWorker>().setInitialDelay(1, TimeUnit.HOURS).build())
        runBlocking { repository.saveNearestFix(LastFix(40.76, -73.98, now)) }

        // No widget has been placed, so the run only tears down. The minute alarm is gone, the
        // unique work is CANCELLED, and the saved fix is cleared.
        assertEquals(ListenableWorker.Result.success(), host.runWorker())
        val alarms = shadowOf(host.context.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
        assertNull(alarms.nextScheduledAlarm)
        // single() holds because KEEP left exactly one request under this name.
        assertEquals(WorkInfo.State.CANCELLED, workManager.getWorkInfosForUniqueWork("widget-refresh").get().single().state)
        assertNull(runBlocking { repository.loadNearestFix() })
    }

    @Test
    fun nearestWidgetShowsTheStationsByTheDeviceLocationStarredFirst() {
        // At Central Plaza (X03 and Y02); Lake Park (Y03) is farther but starred.
        host.locateAt(location(40.7611, -73.9859, now))
        runBlocking { SettingsStore(host.context).setStarredStations(setOf("Y03")) }
        val id = host.place(StationWidgetReceiver::class.java)
        // "nearest" makes the widget follow the device location rather than a fixed station.
        runBlocking { repository.saveWidgetConfig(id, StationWidgetConfig("nearest", ArrowDirection.BOTH, ReminderAnchor.DEPARTURE_TIME)) }

        host.runWorker()
        // Keeps only the station-name texts, so the direction and time texts around them do not
        // affect the comparison.
        val names = host.awaitText(id, "Lake Park").filter { it.startsWith("Lake Park") || it.startsWith("Central Plaza") || it.endsWith("Street") }
        // The starred station comes first with a star suffix, even though it is farther away;
        // Central Plaza appears twice, once for each of its two stations.
        assertEquals(listOf("Lake Park \u2605", "Central Plaza", "Central Plaza"), names)
        // The fresh fix is saved with its own time, for later runs to fall back on.
        assertEquals(LastFix(40.7611, -73.9859, now), runBlocking { repository.loadNearestFix() })
    }

    @Test
    fun aFixOlderThanAnHourIsNotUsed() {
        // No fresh fix: the last known one is two hours old, the saved one half an hour.
        host.locateAt(null, last = location(40.70, -73.99, now - 7_200_000))
        val worker = TestListenableWorkerBuilder<WidgetUpdateWorker>(host.context).build()
        assertEquals(Failed("Location pending"), host.await { worker.findNearestLocation(host.context, repository, now) })
        // A saved fix 1,800,000 ms (30 minutes) old is within the hour, so the next lookup returns
        // Found at that fix's latitude, 40.76.
        runBlocking { repository.saveNearestFix(LastFix(40.76, -73.98, now - 1_800_000)) }
        val found = host.await { worker.findNearestLocation(host.context, repository, now) } as Found
        assertEquals(40.76, found.point.latitude(), 0.0)
    }

    @Test
    fun withoutTheLocationPermissionTheSavedFixIsForgotten() {
        // locateAt is never called here, so the location permission is not granted.
        runBlocking { repository.saveNearestFix(LastFix(40.76, -73.98, now)) }
        val worker = TestListenableWorkerBuilder<WidgetUpdateWorker>(host.context).build()
        // Without the permission, the lookup fails and also deletes the saved fix, so a stale
        // position is not kept.
        assertEquals(Failed("Location unavailable"), host.await { worker.findNearestLocation(host.context, repository, now) })
        assertNull(runBlocking { repository.loadNearestFix() })
    }

    @Test
    fun snapshotsOfUnknownStationsAndFailedLookupsCarryTheirError() {
        // An empty network, so no station id can be found.
        val network = SubwayNetwork(emptyMap(), emptyMap(), emptyMap(), emptyMap())
        val config = StationWidgetConfig("Q99", ArrowDirection.BOTH, ReminderAnchor.DEPARTURE_TIME)
        // A null location with an unknown station gives the "Station unavailable" error with the
        // flag false; the timestamp 100 passes through unchanged.
        val unknown = WidgetUpdateWorker.buildStationSnapshot(network, emptyMap(), config, null, emptySet(), 100)
        assertEquals(StationWidgetSnapshot(100, false, emptyList(), "Station unavailable"), unknown)
        // A Failed location carries its own message into the snapshot and sets the flag to true.
        val failed = WidgetUpdateWorker.buildStationSnapshot(network, emptyMap(), config, Failed("Location off"), emptySet(), 100)
        assertEquals(StationWidgetSnapshot(100, true, emptyList(), "Location off"), failed)
    }
}
