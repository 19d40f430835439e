/*
 * Renders the error dialog inside MaterialTheme on a plain ComponentActivity. It then checks the
 * unsupported-version texts and that Close finishes the activity.
 */
package app.billing

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The compiled-form error dialog runs on the real Compose runtime and material3, and its button reaches the action. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ErrorContentTest {
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()

    @Test
    fun unsupportedVersionDialogRendersAndItsButtonFinishesTheActivity() {
        // The argument 1 selects the unsupported-version dialog, as the texts asserted below show.
        rule.setContent { MaterialTheme { ErrorContent(rule.activity, 1)(h0.o.current, 0) } }
        rule.onNodeWithText("Unsupported Version").assertIsDisplayed()
        rule.onNodeWithText("Please update", substring = true).assertIsDisplayed()
        // Checked before the click, so finishing is known to come from the button.
        assertFalse(rule.activity.isFinishing)
        rule.onNodeWithText("Close").performClick()
        // runOnIdle waits until the click has been handled.
        rule.runOnIdle { assertTrue(rule.activity.isFinishing) }
    }
}
