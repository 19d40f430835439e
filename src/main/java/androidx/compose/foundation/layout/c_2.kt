package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Bridge for the renamed `SizeKt` (size modifiers; sizes come as Dp values in Float). */
object c_2 {
    /** `FillWholeMaxSize`, the modifier `fillMaxSize()` returns. */
    @JvmField val c: Modifier = Modifier.fillMaxSize()

    /** `defaultMinSize$default(minWidth, minHeight, mask)`: bit i set leaves parameter i unspecified. */
    @JvmStatic fun b(modifier: Modifier, minWidth: Float, minHeight: Float, mask: Int): Modifier =
        modifier.defaultMinSize(
            minWidth = if (mask and 1 != 0) Dp.Unspecified else minWidth.dp,
            minHeight = if (mask and 2 != 0) Dp.Unspecified else minHeight.dp,
        )

    /** `fillMaxSize(fraction)`. */
    @JvmStatic fun c(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxSize(fraction)

    /** `fillMaxWidth(fraction)`. */
    @JvmStatic fun e(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)

    /** `height(height)`. */
    @JvmStatic fun f(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

    /** `size(size)`. */
    @JvmStatic fun i(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

    /** `size(size)` too: the line bullets' canvases and the badges take it as their whole size. */
    @JvmStatic fun l(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)
}
