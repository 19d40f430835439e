package e0

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import h0.color

/**
 * Bridge for the renamed `ButtonDefaults`: `a` TextButtonContentPadding, `b` ContentPadding,
 * `d(color)` text button colours with that content colour, `f` IconSpacing (a Dp in Float).
 */
object t_2 {
    @JvmField val a: PaddingValues = ButtonDefaults.TextButtonContentPadding
    @JvmField val b: PaddingValues = ButtonDefaults.ContentPadding
    @JvmField val f: Float = ButtonDefaults.IconSpacing.value

    @JvmStatic
    fun d(contentColor: Long, composer: h0.o): ButtonColors = composer.read { ButtonDefaults.textButtonColors(contentColor = color(contentColor)) }
}
