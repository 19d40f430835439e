package palette

import androidx.compose.material3.Shapes
import androidx.compose.ui.graphics.Shape

/** Bridge for the readable name `palette.Palette`: `value` is the dialog container shape token ([g0.c_2.a]). */
object Palette {
    @JvmField val value: (Shapes) -> Shape = g0.c_2.a
}
