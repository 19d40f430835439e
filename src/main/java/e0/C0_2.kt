/*
 * Builds a material3 ListItem from positional arguments and a default mask. The slot contents are
 * passed through p0.d.asContent or asContentOrNull before composer.emit. Inside emit, each slot
 * whose mask bit is set is replaced by its library default.
 */
package e0

import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import h0.dflt

/**
 * Bridge for material3 `ListItem(headlineContent 0, modifier 1, overlineContent 2, supportingContent 3,
 * leadingContent 4, trailingContent 5, colors 6, tonalElevation 7, shadowElevation 8)`. R8 dropped
 * overlineContent; colors is always defaulted. Bit i of `$default` is original parameter i.
 */
object C0_2 {
    /**
     * The mask bits read are 1, 3, 4, 5, 7 and 8, and colors is never read, so the item always
     * takes the library's default colours. For example, a mask of 392 (bits 3, 7 and 8) gives no
     * supporting content and default elevations, while the modifier and the leading and trailing
     * slots come from the arguments.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun a(
        headlineContent: Any, modifier: Modifier?, supportingContent: Any?, leadingContent: Any?, trailingContent: Any?,
        colors: Any?, tonalElevation: Float, shadowElevation: Float, composer: h0.o, changed: Int, default: Int,
    ) {
        // The headline has no mask check because every call must supply it.
        val headline: @Composable () -> Unit = p0.d.asContent(headlineContent)
        // When bit 3 is set, the argument is ignored even if it is non-null.
        val supporting: (@Composable () -> Unit)? = if (default.dflt(3)) null else p0.d.asContentOrNull(supportingContent)
        val leading: (@Composable () -> Unit)? = if (default.dflt(4)) null else p0.d.asContentOrNull(leadingContent)
        val trailing: (@Composable () -> Unit)? = if (default.dflt(5)) null else p0.d.asContentOrNull(trailingContent)
        composer.emit {
            // With bit 1 clear, a null modifier throws on the non-null assertion. The elevation
            // Floats are read as dp.
            ListItem(
                headlineContent = headline,
                modifier = if (default.dflt(1)) Modifier else modifier!!,
                supportingContent = supporting,
                leadingContent = leading,
                trailingContent = trailing,
                tonalElevation = if (default.dflt(7)) ListItemDefaults.Elevation else tonalElevation.dp,
                shadowElevation = if (default.dflt(8)) ListItemDefaults.Elevation else shadowElevation.dp,
            )
        }
    }
}
