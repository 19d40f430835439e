package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Bridge for the renamed `PaddingKt` (padding modifiers; sizes come as Dp values in Float).
 * The `$default` forms take a mask whose bit i marks value parameter i as left to its default (0.dp).
 */
object b_2 {
    /** `Modifier.offset(x, y)` (R8 dropped the always-`Modifier` receiver). */
    @JvmStatic fun f(x: Float, y: Float): Modifier = Modifier.offset(x.dp, y.dp)

    /** `padding(paddingValues)`. */
    @JvmStatic fun h(modifier: Modifier, paddingValues: PaddingValues): Modifier = modifier.padding(paddingValues)

    /** `padding(all)`. */
    @JvmStatic fun i(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

    /** `padding(horizontal, vertical)`. */
    @JvmStatic fun j(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
        modifier.padding(horizontal = horizontal.dp, vertical = vertical.dp)

    /** `padding$default(horizontal, vertical, mask)` with R8's dropped (defaulted) vertical. */
    @JvmStatic fun j(modifier: Modifier, horizontal: Float, mask: Int): Modifier =
        modifier.padding(horizontal = if (mask and 1 != 0) 0.dp else horizontal.dp)

    /** `padding$default(horizontal, vertical, mask)`. */
    @JvmStatic fun k(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int): Modifier =
        modifier.padding(
            horizontal = if (mask and 1 != 0) 0.dp else horizontal.dp,
            vertical = if (mask and 2 != 0) 0.dp else vertical.dp,
        )

    /** `padding(start, top, end, bottom)`. */
    @JvmStatic fun l(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
        modifier.padding(start.dp, top.dp, end.dp, bottom.dp)

    /** `padding$default(start, top, end, bottom, mask)`. */
    @JvmStatic fun m(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier =
        modifier.padding(
            start = if (mask and 1 != 0) 0.dp else start.dp,
            top = if (mask and 2 != 0) 0.dp else top.dp,
            end = if (mask and 4 != 0) 0.dp else end.dp,
            bottom = if (mask and 8 != 0) 0.dp else bottom.dp,
        )
}
