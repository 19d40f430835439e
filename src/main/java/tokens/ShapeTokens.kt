package tokens

import androidx.compose.material3.Shapes
import androidx.compose.ui.graphics.Shape

/** Bridge for the readable name `tokens.ShapeTokens`: `SURFACE_SHAPE` is the dialog container shape token ([g0.c_2.a]). */
object ShapeTokens {
    @JvmField val SURFACE_SHAPE: (Shapes) -> Shape = g0.c_2.a
}
