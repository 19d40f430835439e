package A0

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.luminance
import h0.color
import h0.packed

/** Bridge for the renamed `ColorKt`/`RectangleShapeKt` facade: `a` RectangleShape, `c`/`d` Color(argb), `p` luminance. */
object H_2 {
    @JvmField val a: Shape = RectangleShape

    /** `Color(argb: Int)`. */
    @JvmStatic fun c(argb: Int): Long = packed(Color(argb))

    /** `Color(argb: Long)`. */
    @JvmStatic fun d(argb: Long): Long = packed(Color(argb))

    /** `Color.luminance()`. */
    @JvmStatic fun p(color: Long): Float = color(color).luminance()
}
