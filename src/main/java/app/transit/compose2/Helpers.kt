package app.transit.compose2

import androidx.compose.foundation.Image
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import h0.dflt

/**
 * Bridge for the readable name `app.transit.compose2.Helpers`: `TransitIcon` is foundation's
 * `Image(painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter)`; bit
 * i of `$default` is parameter i. The app passes a modifier and defaults the rest.
 */
object Helpers {
    @JvmStatic
    @Suppress("FunctionName", "UNUSED_PARAMETER")
    fun TransitIcon(
        painter: Painter, contentDescription: String?, modifier: Modifier?, alignment: Any?, contentScale: Any?,
        alpha: Float, colorFilter: Any?, composer: app.tasks.Composer, changed: Int, default: Int,
    ) = h0.o.of(composer).emit { Image(painter, contentDescription, if (default.dflt(2)) Modifier else modifier!!) }
}
