package com.google.android.gms.internal.measurement

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Send
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit

/**
 * Bridge for an R8-merged holder of library statics under a renamed name. Each member is the
 * library function its callers use.
 */
object B1_2 {
    // ---- DataStore (widgets) ----

    /** `DataStore<Preferences>.edit(transform)`; the transform is an edit lambda taking the prefs. */
    @JvmStatic
    suspend fun v(store: DataStore<Preferences>, transform: suspend (MutablePreferences) -> Any?): Preferences =
        store.edit { transform(it) }

    // ---- Compose (trip screen) ----

    /**
     * `Crossfade(targetState, modifier, animationSpec, label, content)`; a null modifier or label is
     * the default.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun <T> e(
        targetState: T, modifier: Modifier?, animationSpec: FiniteAnimationSpec<Float>, label: String?, content: Any,
        composer: h0.o, changed: Int,
    ) {
        val realContent: @Composable (T) -> Unit = p0.d.asContent(content)
        composer.emit { Crossfade(targetState, modifier ?: Modifier, animationSpec, label ?: "Crossfade", realContent) }
    }

    /** The "open details" chevron (KeyboardArrowRight). */
    @Suppress("DEPRECATION")
    @JvmStatic fun y(): ImageVector = Icons.Filled.KeyboardArrowRight

    // ---- station UI (TransitUiKt) ----

    /** The airport connection icon (extended Flight; its core look-alike Send, a paper plane). */
    @JvmStatic fun x(): ImageVector = Icons.Filled.Send

    /** `Canvas(modifier, contentDescription, onDraw)`. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun b(modifier: Modifier, contentDescription: String, onDraw: (Any?) -> Unit, composer: h0.o, changed: Int) =
        composer.emit { androidx.compose.foundation.Canvas(modifier, contentDescription) { onDraw(this) } }
}
