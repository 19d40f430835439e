package androidx.compose.animation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Bridge for the renamed `AnimatedVisibilityKt` facade: `b` is `AnimatedVisibility(visible, modifier,
 * enter, exit, label, content)`; a null enter, exit or label is the default.
 */
object b_2 {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun b(
        visible: Boolean, modifier: Modifier, enter: EnterTransition?, exit: ExitTransition?, label: String?, content: Any,
        composer: h0.o, changed: Int,
    ) {
        val body: @Composable AnimatedVisibilityScope.() -> Unit = p0.d.asContent(content)
        composer.emit {
            AnimatedVisibility(
                visible, modifier, enter ?: (fadeIn() + expandIn()), exit ?: (shrinkOut() + fadeOut()), label ?: "AnimatedVisibility", body,
            )
        }
    }
}
