package e0

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.graphics.Color
import h0.BridgedLocal
import h0.packed

/**
 * Bridge for the renamed `ColorSchemeKt`: `a` is LocalColorScheme (read as `composer.k(M_2.a) as K_2`),
 * `e(token, composer)` the theme colour of a colour token (packed).
 */
object M_2 {
    @JvmField val a = BridgedLocal { K_2(MaterialTheme.colorScheme) }

    @JvmStatic
    fun e(token: (ColorScheme) -> Color, composer: h0.o): Long = composer.read { packed(token(MaterialTheme.colorScheme)) }
}
