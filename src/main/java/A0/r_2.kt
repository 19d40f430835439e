package A0

import androidx.compose.ui.graphics.Color
import h0.color
import h0.packed

/**
 * Bridge for the renamed `Color` value class: boxed (`A0.r_2(packed)`) where the compiled form needs
 * an object, with its companion constants (packed Longs) and the outlined `copy(alpha)` and `equals`.
 * The constant letters are read off their uses: b Black (icon path fill), c DarkGray (label shadow,
 * minor notices), e Red (severe notices), g Yellow (swapped for a darker text colour), i Unspecified
 * (copy defaults), j White.
 */
class r_2(@JvmField val a: Long) {
    override fun equals(other: Any?): Boolean = other is r_2 && other.a == a
    override fun hashCode(): Int = a.hashCode()

    companion object {
        @JvmField val b: Long = packed(Color.Black)
        @JvmField val c: Long = packed(Color.DarkGray)
        @JvmField val e: Long = packed(Color.Red)
        @JvmField val g: Long = packed(Color.Yellow)
        @JvmField val i_2: Long = packed(Color.Unspecified)
        @JvmField val j: Long = packed(Color.White)

        /** `color.copy(alpha = alpha)` (alpha first in the compiled form). */
        @JvmStatic fun b(alpha: Float, color: Long): Long = packed(color(color).copy(alpha = alpha))

        /** `Color.equals` on packed values. */
        @JvmStatic fun c(a: Long, b: Long): Boolean = color(a) == color(b)
    }
}
