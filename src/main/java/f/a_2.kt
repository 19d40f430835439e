package f

import androidx.compose.foundation.Image
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import h0.dflt

/**
 * Bridge for the R8-merged foundation facade `f.a_2`: `b` is `Image(painter, contentDescription,
 * modifier, alignment)` (R8 dropped contentScale, alpha and colorFilter from this copy; bit i of
 * `$default` = original parameter i).
 */
object a_2 {
    @JvmStatic
    fun b(painter: Painter, contentDescription: String?, modifier: Modifier?, alignment: Alignment?, composer: h0.o, changed: Int, default: Int) {
        composer.emit {
            Image(
                painter = painter,
                contentDescription = contentDescription,
                modifier = if (default.dflt(2)) Modifier else modifier!!,
                alignment = if (default.dflt(3)) Alignment.Center else alignment!!,
            )
        }
    }
}
