package io.goodservice.theweekendest

import android.os.Looper
import androidx.activity.viewModels
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.testing.WorkManagerTestInitHelper
import app.billing.TransitViewModel
import app.model2.AppContainer
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.TransitServer

/**
 * MainActivity starts the app's main screen; its dialogs and snackbars follow what the view model
 * reports. Each test points the base URL at its own server (or at none) before it launches.
 */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val dataFile = File("stubs/standin/transit-data.json")
    private var server: TransitServer? = null
    private var scenario: ActivityScenario<MainActivity>? = null

    @After
    fun stop() {
        scenario?.close()
        server?.stop()
    }

    /** Serves [data] (nothing when null), then launches MainActivity and lets it load. */
    private fun launch(data: File?): MainActivity {
        System.setProperty("theweekendest.baseUrl", if (data != null) {
            TransitServer(data).start().also { server = it }.baseUrl
        } else {
            TransitServer(dataFile).run { start(); stop(); baseUrl }
        })
        // The Application made its container before the test ran; it reads the base URL anew.
        val app = ApplicationProvider.getApplicationContext<TheWeekendestApplication>()
        app.container = AppContainer()
        // MainActivity enqueues the widget refresh; the host starts WorkManager for it.
        WorkManagerTestInitHelper.initializeTestWorkManager(app, Configuration.Builder().build())
        lateinit var activity: MainActivity
        scenario = ActivityScenario.launch(MainActivity::class.java).onActivity { activity = it }
        settle()
        return activity
    }

    private fun settle() {
        repeat(40) {
            shadowOf(Looper.getMainLooper()).idle()
            compose.mainClock.advanceTimeBy(100)
            Thread.sleep(25)
        }
        compose.waitForIdle()
    }

    @Test
    fun withTheServerStoppedTheNetworkErrorDialogShows() {
        launch(null)
        compose.onNodeWithText("Network Error").assertIsDisplayed()
    }

    @Test
    fun anUnsupportedVersionShowsItsDialog() {
        launch(dataWith { it.replace("\"disabledBuildVersions\": [\"99\"]", "\"disabledBuildVersions\": [\"101\"]") })
        compose.onNodeWithText("Unsupported Version").assertIsDisplayed()
    }

    @Test
    fun aRefreshFailingAfterTheDataLoadedKeepsItAndSaysSoInASnackbar() {
        // Without a server alert, whose snackbar would be shown first.
        val activity = launch(dataWith { it.replace(Regex("\"serverAlert\": \\{[^}]*\\},"), "") })
        server!!.stop()
        val viewModel by activity.viewModels<TransitViewModel>()
        viewModel.reloadData(0)
        settle()
        compose.onNodeWithText("No Internet connection", substring = true).assertIsDisplayed()
        assertEquals(0, compose.onAllNodes(hasText("Network Error")).fetchSemanticsNodes().size)
    }

    private fun dataWith(change: (String) -> String) = File.createTempFile("transit-data", ".json").apply {
        writeText(change(dataFile.readText()))
        deleteOnExit()
    }
}
