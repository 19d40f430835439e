package io.goodservice.theweekendest

import android.Manifest
import android.app.Application
import android.os.Looper
import androidx.activity.viewModels
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.testing.WorkManagerTestInitHelper
import app.billing.TransitViewModel
import app.model2.AppContainer
import com.mapbox.common.location.Location
import com.mapbox.common.location.LocationServiceFactory
import java.io.File
import org.robolectric.Shadows.shadowOf
import standin.TransitServer

/**
 * Plays what starts the app in the tests: the stand-in server (or none), the device's last
 * location, WorkManager, and the launcher starting MainActivity; [settle] lets the app run.
 */
class AppHost(private val compose: ComposeTestRule) {
    val dataFile = File("stubs/standin/transit-data.json")
    var server: TransitServer? = null
    private var scenario: ActivityScenario<MainActivity>? = null
    lateinit var activity: MainActivity

    val viewModel: TransitViewModel get() = activity.viewModels<TransitViewModel>().value

    /** Serves [data] (nothing when null) and launches MainActivity with [location] as the last fix. */
    fun launch(data: File? = dataFile, location: Location? = null): MainActivity {
        System.setProperty("theweekendest.baseUrl", if (data != null) {
            TransitServer(data).start().also { server = it }.baseUrl
        } else {
            TransitServer(dataFile).run { start(); stop(); baseUrl }
        })
        // The Application made its container before the test ran; it reads the base URL anew.
        val app = ApplicationProvider.getApplicationContext<TheWeekendestApplication>()
        app.container = AppContainer()
        WorkManagerTestInitHelper.initializeTestWorkManager(app, Configuration.Builder().build())
        shadowOf(app as Application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        LocationServiceFactory.getOrCreate().deviceLocationProvider.lastLocation = location
        scenario = ActivityScenario.launch(MainActivity::class.java).onActivity { activity = it }
        settle()
        return activity
    }

    /** Serves the stand-in data as changed by [change]. */
    fun dataWith(change: (String) -> String) = File.createTempFile("transit-data", ".json").apply {
        writeText(change(dataFile.readText()))
        deleteOnExit()
    }

    /** Recreates the activity, as a configuration change does; the view model stays. */
    fun recreate() {
        scenario!!.recreate().onActivity { activity = it }
        settle()
    }

    fun settle() {
        repeat(40) {
            shadowOf(Looper.getMainLooper()).idle()
            compose.mainClock.advanceTimeBy(100)
            Thread.sleep(25)
        }
        compose.waitForIdle()
    }

    fun close() {
        scenario?.close()
        server?.stop()
        LocationServiceFactory.getOrCreate().deviceLocationProvider.lastLocation = null
    }
}
