/*
 * Checks the what's-new sheet against the set of versions that VersionStore records as presented.
 * A fresh install records the current version without showing the sheet. An update from a recorded
 * older version shows the sheet once and records both versions, and an already-recorded version
 * shows nothing. clear() empties the store before each test, markPresented seeds it before launch,
 * and presented() reads the set back.
 */
package app.route.ui

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import app.settings.MapStoreProperties
import app.settings.VersionStore
import io.goodservice.theweekendest.AppHost
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The what's-new sheet shows once per version, to users who update. */
@RunWith(RobolectricTestRunner::class)
class WhatsNewTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val host = AppHost(compose)
    private val context get() = ApplicationProvider.getApplicationContext<android.content.Context>()

    @After
    fun close() = host.close()

    // The store outlives a test in this process: each test starts from no presented versions.
    @Before
    fun clear() = runBlocking {
        @Suppress("UNCHECKED_CAST")
        (VersionStore.whatsNewDelegate.getValue(context, MapStoreProperties.dataStoreDelegates[0]) as DataStore<Preferences>).edit { it.clear() }
        // Unit makes the method return nothing, as JUnit requires of its lifecycle methods.
        Unit
    }

    /**
     * The store's first emission is cast to a set of unknown element type, so it can be compared
     * with a set of version strings.
     */
    private fun presented(): Set<*> = runBlocking { VersionStore(context).store.first() as Set<*> }

    private fun shown() = compose.onAllNodes(hasText("What's new in Subway Now")).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun aFreshInstallRecordsTheVersionWithoutShowingIt() {
        host.launch()
        assertEquals(false, shown())
        // With no recorded version, launch only records 2.2.1 and shows no sheet.
        assertEquals(setOf("2.2.1"), presented())
    }

    @Test
    fun anUpdateShowsTheSheetOnceAndContinueClosesIt() {
        runBlocking { markPresented(context, "2.2.0") }
        host.launch()
        compose.onNodeWithText("What's new in Subway Now").assertIsDisplayed()
        // The current version is already recorded while the sheet is showing, before Continue is
        // pressed.
        assertEquals(setOf("2.2.0", "2.2.1"), presented())
        compose.onNodeWithText("Continue").performClick()
        host.settle()
        assertEquals(false, shown())
    }

    @Test
    fun aVersionAlreadyPresentedIsNotShownAgain() {
        // With both versions recorded, launch finds the current one already presented and keeps
        // the sheet hidden.
        runBlocking { markPresented(context, "2.2.0"); markPresented(context, "2.2.1") }
        host.launch()
        assertEquals(false, shown())
    }
}
