package e0

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Shapes
import androidx.compose.ui.graphics.Shape

/** Bridge for the renamed `ShapesKt`: `a(token, composer)` is `ShapeKeyTokens.value`, the theme shape of a token. */
object j2_2 {
    @JvmStatic
    fun a(token: (Shapes) -> Shape, composer: h0.o): Shape = composer.read { token(MaterialTheme.shapes) }
}
