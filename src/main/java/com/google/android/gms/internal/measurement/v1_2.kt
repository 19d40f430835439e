package com.google.android.gms.internal.measurement

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.ui.graphics.vector.ImageVector
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.rememberPermissionState
import androidx.compose.runtime.Composable
import androidx.datastore.preferences.core.Preferences
import androidx.glance.GlanceModifier
import androidx.glance.GlanceTheme
import androidx.glance.action.Action
import androidx.glance.action.clickable
import androidx.glance.color.ColorProviders
import androidx.datastore.preferences.core.stringPreferencesKey

/**
 * Bridge for an R8-merged holder of library statics under a renamed name. Each member is the
 * library function its callers use.
 */
object v1_2 {
    // ---- kotlin.comparisons (data layer) ----

    /** `compareBy(vararg selectors)`. */
    @JvmStatic
    fun <T> i(vararg selectors: (T) -> Comparable<*>?): Comparator<T> = compareBy(*selectors)

    /** `compareValues(a, b)`. */
    @JvmStatic
    fun <T : Comparable<*>> j(a: T?, b: T?): Int = compareValues(a, b)

    // ---- Compose (bridges) ----
    @JvmStatic fun m(): ImageVector = Icons.AutoMirrored.Filled.ArrowBack

    // ---- accompanist permissions (trip rows) ----

    /** `rememberPermissionState(POST_NOTIFICATIONS)`, outlined with its permission. */
    @OptIn(ExperimentalPermissionsApi::class)
    @JvmStatic
    fun s(composer: h0.o): PermissionState =
        composer.read { rememberPermissionState("android.permission.POST_NOTIFICATIONS") }

    // ---- DataStore (widgets) ----

    /** `Preferences.Key(name)`: a key is its name alone, whatever value type it is read as. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> u(name: String): Preferences.Key<T> = stringPreferencesKey(name) as Preferences.Key<T>

    // ---- Glance (widgets) ----

    /** `GlanceModifier.clickable(onClick)`. */
    @JvmStatic
    fun g(modifier: GlanceModifier, onClick: Action): GlanceModifier = modifier.clickable(onClick)

    /** `GlanceTheme(colors, content)`; null colors are the theme's own. */
    @Composable
    fun c(colors: ColorProviders?, content: @Composable () -> Unit) {
        if (colors == null) GlanceTheme(content = content) else GlanceTheme(colors, content)
    }
}
