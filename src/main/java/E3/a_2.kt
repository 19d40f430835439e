package E3

import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Bridge for the R8-merged holder `E3.a_2`: `i` is `Modifier.clip(shape)`; `s()` and `u()` are icon
 * getters (notifications; expand, for which the core icon set has KeyboardArrowDown).
 */
object a_2 {
    @JvmStatic fun i(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)
    @JvmStatic fun s(): ImageVector = Icons.Filled.Notifications
    @JvmStatic fun u(): ImageVector = Icons.Filled.KeyboardArrowDown

    // ---- station details ----

    /** The "not accessible" icon of a station's direction headers (core icons: a cross). */
    @JvmStatic fun v(): ImageVector = Icons.Filled.Clear

    // ---- station UI (TransitUiKt) ----

    /** `rememberSaveable(*inputs, init = init)` with the default saver (the compiled form passes none). */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun H(inputs: Array<Any?>, saver: Any?, init: () -> Any?, composer: h0.o, changed: Int, default: Int): Any? =
        composer.read { androidx.compose.runtime.saveable.rememberSaveable(*inputs) { init() as Any } }
}
