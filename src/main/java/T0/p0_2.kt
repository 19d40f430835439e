/*
 * Exposes three Compose composition locals under short field names; each field holds the library's
 * own local, so reading it inside composition gives the density, layout direction or view
 * configuration provided nearest above the caller.
 */
package T0

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/** Bridge for the renamed `CompositionLocalsKt`: `h` LocalDensity, `n` LocalLayoutDirection, `s` LocalViewConfiguration. */
object p0_2 {
    @JvmField val h: ProvidableCompositionLocal<Density> = LocalDensity
    @JvmField val n: ProvidableCompositionLocal<LayoutDirection> = LocalLayoutDirection
    @JvmField val s: ProvidableCompositionLocal<ViewConfiguration> = LocalViewConfiguration
}
