package app.route.ui

import android.app.Application
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performSemanticsAction
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import app.settings.SettingsStore
import io.goodservice.theweekendest.fix
import io.goodservice.theweekendest.AppHost
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A station's screen as a user reaches it: from the nearest list, its filter, its menu. */
@RunWith(RobolectricTestRunner::class)
class StationScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val host = AppHost(compose)
    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    // The settings file outlives a test (one DataStore per process), so each test starts clean.
    @Before
    fun clearSettings() = runBlocking { settings(app).edit { it.clear() }; Unit }

    @After
    fun close() = host.close()

    // Taps go through the nodes' click actions: the test window is small, and the sheet shows only
    // its top part.
    private fun open(station: String) {
        host.launch(location = fix(40.75, -73.99))
        compose.onNodeWithText(station).performSemanticsAction(SemanticsActions.OnClick)
        host.settle()
    }

    private fun tap(text: String) {
        compose.onNodeWithText(text).performSemanticsAction(SemanticsActions.OnClick)
        host.settle()
    }

    private fun shown(text: String) = compose.onAllNodes(androidx.compose.ui.test.hasText(text, substring = true))
        .fetchSemanticsNodes().isNotEmpty()

    @Test
    fun aStationFromTheNearestListShowsItsTrainsByDirection() {
        open("Orchard Avenue")
        compose.onNodeWithText("Uptown").assertExists()
        compose.onNodeWithText("Downtown and Brooklyn").assertExists()
        // X-N-1 is assigned and 2 minutes out; X-N-2 is not assigned, so its time is approximate.
        compose.onNodeWithText("2 min").assertExists()
        compose.onNodeWithText("~9 min").assertExists()
        compose.onNodeWithText("4 min").assertExists()
    }

    @Test
    fun theDirectionFilterShowsOneDirectionOrBoth() {
        open("Orchard Avenue")
        compose.onNodeWithContentDescription("Showing trains in all directions").performSemanticsAction(SemanticsActions.OnClick)
        tap("Northbound only")
        compose.onNodeWithContentDescription("Showing northbound trains only").assertExists()
        assertTrue(shown("Uptown") && !shown("Downtown and Brooklyn"))
        compose.onNodeWithContentDescription("Showing northbound trains only").performSemanticsAction(SemanticsActions.OnClick)
        tap("Southbound only")
        assertTrue(!shown("Uptown") && shown("Downtown and Brooklyn"))
        compose.onNodeWithContentDescription("Showing southbound trains only").performSemanticsAction(SemanticsActions.OnClick)
        tap("All directions")
        assertTrue(shown("Uptown") && shown("Downtown and Brooklyn"))
    }

    @Test
    fun starringPersistsAcrossARecreatedActivityAndUnstarringClearsIt() {
        open("Orchard Avenue")
        compose.onNodeWithContentDescription("More").performSemanticsAction(SemanticsActions.OnClick)
        tap("Star this Station")
        assertEquals(setOf("X02"), starred())
        host.recreate()
        compose.onNodeWithContentDescription("More").performSemanticsAction(SemanticsActions.OnClick)
        tap("Unstar this Station")
        assertEquals(emptySet<String>(), starred())
    }

    @Test
    fun theMenuCopiesAndSharesTheStationLinkAndOpensItsPlaceInMaps() {
        open("Orchard Avenue")
        compose.onNodeWithContentDescription("More").performSemanticsAction(SemanticsActions.OnClick)
        tap("Copy Link")
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("https://www.transit-app.example/stations/X02", clipboard.primaryClip!!.getItemAt(0).text)

        compose.onNodeWithContentDescription("More").performSemanticsAction(SemanticsActions.OnClick)
        tap("Share...")
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("https://www.transit-app.example/stations/X02", send.getStringExtra(Intent.EXTRA_TEXT))

        compose.onNodeWithContentDescription("More").performSemanticsAction(SemanticsActions.OnClick)
        tap("Open in Maps")
        val view = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertTrue(view.dataString!!, view.dataString!!.startsWith("geo:"))
        assertTrue(view.dataString!!, view.dataString!!.endsWith("(Orchard Avenue)"))
    }

    private fun starred() = runBlocking { SettingsStore(app).starredStationsFlow.first() }

    companion object {
        /** SettingsStore's own DataStore (it keeps it private; the settings sheet writes it). */
        @Suppress("UNCHECKED_CAST")
        fun settings(context: Context): DataStore<Preferences> =
            SettingsStore.Companion::class.java.getMethod("access\$getDataStore", SettingsStore.Companion::class.java, Context::class.java)
                .invoke(null, SettingsStore.Companion, context) as DataStore<Preferences>
    }
}
