package androidx.compose.foundation

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

/** Bridge for the renamed foundation facade `androidx.compose.foundation.a_2`: `b` background, `e` clickable. */
object a_2 {
    /** `background(color, shape)`; the colour comes packed. */
    @JvmStatic fun b(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(h0.color(color), shape)

    /**
     * `clickable$default(enabled, onClickLabel, role, onClick, mask)`: R8 kept one of the first three,
     * which every caller passes null and defaults (mask 7).
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun e(modifier: Modifier, unused: Any?, onClick: Function0<*>, mask: Int): Modifier = modifier.clickable(onClick = h0.action(onClick))
}
