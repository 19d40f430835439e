/*
 * Opens the settings sheet from the map menu and checks what its rows start: the intents for the
 * profile link, feedback mail, share and app-details settings, the version row, the licence list
 * with one licence text, and the launcher alias states after an icon is chosen. Every test begins
 * with openSheet(). tap() scrolls the sheet's list to a row before clicking it, since rows can lie
 * below the visible part. Started activities are read back from Robolectric's shadow of the
 * activity, and each nextIntent() call takes one recorded start, so each tap's intent is read
 * before the next tap.
 */
package app.route.ui

import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasAnyChild
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import io.goodservice.theweekendest.AppHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The map menu's Settings entry opens the settings/about sheet; its entries do what they say. */
@RunWith(RobolectricTestRunner::class)
class MenuSheetTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val host = AppHost(compose)

    @After
    fun close() = host.close()

    private fun openSheet() {
        host.launch()
        compose.onNodeWithContentDescription("Menu").performClick()
        compose.onNodeWithText("Settings").performClick()
        host.settle()
    }

    /** Scrolls the sheet's list to [text] and taps it. */
    private fun tap(text: String, substring: Boolean = false) {
        val matcher = hasText(text, substring = substring)
        // The sheet's list is found as the scroll container whose parent also holds the Settings
        // header, which sets it apart from other scrollable nodes. performScrollToNode then brings
        // the matching row into view so the click lands on a laid-out node.
        compose.onNode(hasScrollToNodeAction() and hasParent(hasAnyChild(hasText("Settings")))).performScrollToNode(matcher)
        compose.onNode(matcher).performClick()
        host.settle()
    }

    /**
     * The return type is declared non-null, so a tap that started no activity fails here.
     */
    private fun nextIntent(): Intent = shadowOf(host.activity).nextStartedActivity

    @Test
    fun theLinksAndMailSendTheirAddressesShareSharesTheStoreLinkAndAppSettingsOpensTheAppsDetails() {
        openSheet()
        // The profile row is matched by part of its label, because the label holds more than the
        // link's name.
        tap("Bluesky", substring = true)
        assertEquals("https://bsky.app/profile/transitapp.example", nextIntent().data.toString())
        tap("Send feedback via email")
        nextIntent().let {
            assertEquals(Intent.ACTION_VIEW, it.action)
            assertEquals("mailto:android@transitapp.example", it.data.toString())
        }
        tap("Share the app")
        // The share row starts a chooser. The text being shared sits in the inner intent under
        // EXTRA_INTENT and must be the store link for the app's own package.
        val share = nextIntent().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("https://play.google.com/store/apps/details?id=io.goodservice.theweekendest", share.getStringExtra(Intent.EXTRA_TEXT))
        tap("Open Settings for app permissions")
        nextIntent().let {
            // The application-details settings action with a package: URI naming the app's own id
            // opens that app's system page.
            assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", it.action)
            assertEquals("package:io.goodservice.theweekendest", it.data.toString())
        }
    }

    @Test
    fun theVersionRowShowsTheAppsVersion() {
        openSheet()
        // The expected row text is built from the package's versionName and longVersionCode, so
        // the scroll finds the row whatever the build sets. The next assertion then pins both
        // values for the test build.
        val version = host.activity.packageManager.getPackageInfo(host.activity.packageName, 0)
        compose.onNode(hasScrollToNodeAction() and hasParent(hasAnyChild(hasText("Settings"))))
            .performScrollToNode(hasText("Version ${version.versionName} (${version.longVersionCode})", substring = true))
        compose.onNodeWithText("Version 2.2.1 (101)", substring = true).assertIsDisplayed()
    }

    @Test
    fun theLicencesEntryListsTheLibrariesAndATapShowsALicenceText() {
        openSheet()
        tap("Licenses for third-party libraries")
        compose.onNodeWithText("Third-Party Libraries").assertIsDisplayed()
        // The list's semantics id is captured once, so the scroll below targets exactly this
        // container, matched by id through a custom SemanticsMatcher.
        val list = compose.onNode(hasScrollToNodeAction() and hasAnyChild(hasText("Third-Party Libraries"))).fetchSemanticsNode().id
        compose.onNode(SemanticsMatcher("the licence list") { it.id == list }).performScrollToNode(hasText("Retrofit"))
        compose.onNodeWithText("Retrofit").performClick()
        host.settle()
        compose.onNodeWithText("Licensed under the Apache License", substring = true).assertIsDisplayed()
    }

    @Test
    fun changingTheAppIconEnablesTheChosenLauncherAliasAndResetsTheOthers() {
        openSheet()
        tap("Change App Icon")
        compose.onNodeWithText("Default / Adaptive").assertIsDisplayed()
        // Choosing Light and then Classic must enable exactly the ClassicLight alias.
        compose.onNodeWithText("Light").performClick()
        compose.onNodeWithText("Classic").performClick()
        host.settle()
        val packageManager = host.activity.packageManager
        fun state(name: String) = packageManager.getComponentEnabledSetting(ComponentName(host.activity, "io.goodservice.theweekendest.$name"))
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, state("MainActivityClassicLight"))
        // DEFAULT means the manifest's own enabled flag applies again, unlike the explicit
        // DISABLED state set on MainActivity.
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DEFAULT, state("MainActivityClassicDark"))
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DEFAULT, state("MainActivityDefaultLight"))
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, state("MainActivity"))
    }
}
