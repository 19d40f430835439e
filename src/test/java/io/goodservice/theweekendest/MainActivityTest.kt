/*
 * Launches MainActivity through AppHost with the server's data altered, or with no server, and
 * checks which dialog or snackbar the view model's state brings up. Each test changes one input:
 * no server at all, a different disabledBuildVersions list, or a server stopped after a successful
 * first load.
 */
package io.goodservice.theweekendest

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** MainActivity starts the main screen; its dialogs and snackbars follow what the view model reports. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val host = AppHost(compose)

    @After
    fun close() = host.close()

    @Test
    fun withTheServerStoppedTheNetworkErrorDialogShows() {
        // AppHost sets the base URL to a server it started and stopped at once, so the first load
        // fails.
        host.launch(data = null)
        compose.onNodeWithText("Network Error").assertIsDisplayed()
    }

    @Test
    fun anUnsupportedVersionShowsItsDialog() {
        // Only the disabled-versions list changes from the served data, so the dialog follows from
        // that list alone.
        host.launch(host.dataWith { it.replace("\"disabledBuildVersions\": [\"99\"]", "\"disabledBuildVersions\": [\"101\"]") })
        compose.onNodeWithText("Unsupported Version").assertIsDisplayed()
    }

    @Test
    fun aRefreshFailingAfterTheDataLoadedKeepsItAndSaysSoInASnackbar() {
        // Without a server alert, whose snackbar would be shown first.
        host.launch(host.dataWith { it.replace(Regex("\"serverAlert\": \\{[^}]*\\},"), "") })
        // The data has already loaded at this point, so the failing reload tests the refresh path
        // and not the first load.
        host.server!!.stop()
        host.viewModel.reloadData(0)
        host.settle()
        compose.onNodeWithText("No Internet connection", substring = true).assertIsDisplayed()
        // The loaded data is kept, so the blocking error dialog must not appear.
        assertEquals(0, compose.onAllNodes(hasText("Network Error")).fetchSemanticsNodes().size)
    }
}
