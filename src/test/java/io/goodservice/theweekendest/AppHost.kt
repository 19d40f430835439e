package io.goodservice.theweekendest

import app.state.LoadState
import android.Manifest
import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.activity.viewModels
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.testing.WorkManagerTestInitHelper
import app.billing.TransitViewModel
import app.model2.AppContainer
import android.location.Location
import android.location.LocationManager
import java.io.File
import org.robolectric.Shadows.shadowOf
import standin.TransitServer

/**
 * Plays what starts the app in the tests: the stand-in server (or none), the device's last
 * location in the system's location manager, the location permission, WorkManager, and the
 * launcher starting MainActivity (or [launch]'s intent, e.g. a link); [settle] lets the app run.
 */
class AppHost(private val compose: ComposeTestRule) {
    val dataFile = File("stubs/standin/transit-data.json")
    var server: TransitServer? = null
    private var scenario: ActivityScenario<MainActivity>? = null
    lateinit var activity: MainActivity

    val viewModel: TransitViewModel get() = activity.viewModels<TransitViewModel>().value

    /**
     * Serves [data] (nothing when null) and launches MainActivity with [location] as the device's
     * last known fix; [permission] is whether the location permission is granted.
     */
    fun launch(data: File? = dataFile, location: Location? = null, permission: Boolean = true, intent: Intent? = null): MainActivity {
        System.setProperty("theweekendest.baseUrl", if (data != null) {
            TransitServer(data).start().also { server = it }.baseUrl
        } else {
            TransitServer(dataFile).run { start(); stop(); baseUrl }
        })
        // The Application made its container before the test ran; it reads the base URL anew.
        val app = ApplicationProvider.getApplicationContext<TheWeekendestApplication>()
        app.container = AppContainer()
        // MainActivity enqueues the widget refresh on each resume; these tests leave that work
        // queued (the widget tests run the worker themselves).
        WorkManagerTestInitHelper.initializeTestWorkManager(app, Configuration.Builder().setExecutor { }.build())
        if (permission) shadowOf(app as Application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        if (location != null) {
            shadowOf(app.getSystemService(LocationManager::class.java)).setLastKnownLocation(LocationManager.GPS_PROVIDER, location)
        }
        scenario = (if (intent != null) ActivityScenario.launch<MainActivity>(intent) else ActivityScenario.launch(MainActivity::class.java))
            .onActivity { activity = it }
        // The first load runs on the server's thread; a busy machine takes longer than one settle.
        settle { activity.transitViewModel.routesState.value != LoadState.Loading }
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

    /** Sends the activity to the background and brings it back, as switching apps does. */
    fun leaveAndReturn() {
        scenario!!.moveToState(Lifecycle.State.CREATED).moveToState(Lifecycle.State.RESUMED)
        settle()
    }

    /** Lets the app run about a second, and then on (up to 30 s more) until [done] holds. */
    fun settle(done: () -> Boolean = { true }) {
        var rounds = 0
        while (rounds < 40 || (!done() && rounds < 1240)) {
            rounds++
            shadowOf(Looper.getMainLooper()).idle()
            compose.mainClock.advanceTimeBy(100)
            Thread.sleep(25)
        }
        compose.waitForIdle()
    }

    fun close() {
        scenario?.close()
        server?.stop()
    }
}

/** A GPS fix at [latitude], [longitude], taken now. */
fun fix(latitude: Double, longitude: Double) = Location(LocationManager.GPS_PROVIDER).apply {
    this.latitude = latitude
    this.longitude = longitude
    time = System.currentTimeMillis()
}
