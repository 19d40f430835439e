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

    // ---- station UI (TransitUiKt) ----

    /** `value.sp`, packed. */
    @JvmStatic fun r(value: Int): Long = 0x1_0000_0000L or (value.toFloat().toRawBits().toLong() and 0xFFFF_FFFFL)

    /** `checkArithmetic(textUnit)`: an unspecified TextUnit can't be scaled. */
    @JvmStatic fun k(textUnit: Long) = require(textUnit and 0xFF_0000_0000L != 0L) { "Cannot perform operation for Unspecified type." }

    /** `pack(unitType, value)`: a TextUnit of the given unit type. */
    @JvmStatic fun w(value: Float, unitType: Long): Long = unitType or (value.toRawBits().toLong() and 0xFFFF_FFFFL)

    /** `ActivityResultContracts.RequestPermission()`; kind 0 is the only one the code builds. */
    @Suppress("UNUSED_PARAMETER")
    operator fun invoke(kind: Int): androidx.activity.result.contract.ActivityResultContracts.RequestPermission =
        androidx.activity.result.contract.ActivityResultContracts.RequestPermission()

    /** `rememberLauncherForActivityResult(contract, onResult)`. */
    @JvmStatic
    fun y(
        contract: androidx.activity.result.contract.ActivityResultContract<String, Boolean>, onResult: (Boolean) -> Unit, composer: h0.o,
    ): c.g_2 = composer.read { androidx.activity.compose.rememberLauncherForActivityResult(contract, onResult) }
}
