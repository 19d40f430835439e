package e0

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.contentColorFor
import androidx.compose.ui.graphics.Color
import h0.BridgedLocal
import h0.packed

/**
 * Bridge for the renamed `ColorSchemeKt`: `a` is LocalColorScheme (read as `composer.k(M_2.a) as K_2`),
 * `e(token, composer)` the theme colour of a colour token (packed).
 */
object M_2 {
    @JvmField val a = BridgedLocal { K_2(MaterialTheme.colorScheme) }

    // ---- trip rows ----

    /** `contentColorFor(backgroundColor)` in [scheme] (packed). */
    @JvmStatic
    fun a(scheme: K_2, backgroundColor: Long): Long = packed(scheme.scheme.contentColorFor(h0.color(backgroundColor)))

    /**
     * `fromToken(ColorSchemeKeyTokens)`: the colour of a key token by its ordinal; the filled tonal
     * button reads 18 (OnSurface) and 26 (SecondaryContainer).
     */
    @JvmStatic
    fun d(scheme: K_2, token: Int): Long = when (token) {
        18 -> packed(scheme.scheme.onSurface)
        26 -> packed(scheme.scheme.secondaryContainer)
        else -> throw IllegalArgumentException("No colour for key token $token")
    }

    @JvmStatic
    fun e(token: (ColorScheme) -> Color, composer: h0.o): Long = composer.read { packed(token(MaterialTheme.colorScheme)) }
}
