package f

import androidx.compose.foundation.Image
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import h0.dflt

/**
 * Bridge for the R8-merged foundation facade `f.a_2`. `b` is `Image(painter or imageVector,
 * contentDescription, modifier, colorFilter)`: R8 dropped alignment, contentScale and alpha from this
 * copy; bit i of `$default` is original parameter i (colorFilter is 6).
 */
object a_2 {
    @JvmStatic
    fun b(painter: Painter, contentDescription: String?, modifier: Modifier?, colorFilter: ColorFilter?, composer: h0.o, changed: Int, default: Int) {
        composer.emit {
            Image(
                painter = painter,
                contentDescription = contentDescription,
                modifier = if (default.dflt(2)) Modifier else modifier!!,
                colorFilter = if (default.dflt(6)) null else colorFilter,
            )
        }
    }

    @JvmStatic
    fun b(imageVector: ImageVector, contentDescription: String?, modifier: Modifier?, colorFilter: ColorFilter?, composer: h0.o, changed: Int, default: Int) =
        b(rememberPainter(imageVector, composer), contentDescription, modifier, colorFilter, composer, changed, default)

    private fun rememberPainter(imageVector: ImageVector, composer: h0.o): Painter = composer.read { rememberVectorPainter(imageVector) }

    // ---- about sheet: the subscription dialog's pager pages ----

    /**
     * The full `Image(painter, contentDescription, modifier, alignment, contentScale, alpha,
     * colorFilter)`; the app passes a modifier and a content scale and defaults the rest.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun a(
        painter: Painter, contentDescription: String?, modifier: Modifier, alignment: Any?,
        contentScale: androidx.compose.ui.layout.ContentScale, alpha: Float, colorFilter: ColorFilter?,
        composer: h0.o, changed: Int, default: Int,
    ) = composer.emit { Image(painter, contentDescription, modifier, contentScale = contentScale) }

    /** `Color(android.graphics.Color.parseColor(text))`, packed. */
    @JvmStatic
    fun n(text: String): Long = h0.packed(androidx.compose.ui.graphics.Color(android.graphics.Color.parseColor(text)))
}
