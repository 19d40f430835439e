package graphics

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter

/** Bridge for the readable name `graphics.Images`: `image` is foundation's `Image(painter, ...)`, as `f.a_2.b`. */
object Images {
    @JvmStatic
    fun image(
        painter: Painter, contentDescription: String?, modifier: Modifier?, colorFilter: ColorFilter?,
        composer: app.tasks.Composer, changed: Int, default: Int,
    ) = f.a_2.b(painter, contentDescription, modifier, colorFilter, h0.o.of(composer), changed, default)
}
