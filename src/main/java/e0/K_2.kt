package e0

import androidx.compose.material3.ColorScheme
import h0.packed

/**
 * Bridge for the renamed `ColorScheme`: the compiled form reads its colours by their R8 field names
 * (declaration order a primary ... J surfaceContainerLowest), as packed Longs.
 */
class K_2(cs: ColorScheme) {
    @JvmField val a: Long = packed(cs.primary)
    @JvmField val c: Long = packed(cs.primaryContainer)
    @JvmField val d: Long = packed(cs.onPrimaryContainer)
    @JvmField val f: Long = packed(cs.secondary)
    @JvmField val h: Long = packed(cs.secondaryContainer)
    @JvmField val i: Long = packed(cs.onSecondaryContainer)
    @JvmField val l: Long = packed(cs.tertiaryContainer)
    @JvmField val n: Long = packed(cs.background)
    @JvmField val q: Long = packed(cs.onSurface)
    @JvmField val s: Long = packed(cs.onSurfaceVariant)
    @JvmField val H: Long = packed(cs.surfaceContainerHighest)

    // ---- trip rows ----

    /** The scheme itself, for [M_2.a] and [M_2.d]. */
    @JvmField val scheme: ColorScheme = cs

    /** `defaultFilledTonalIconButtonColorsCached`: filled once by its reader and kept with this reading. */
    @JvmField var S: s0_2? = null
}
