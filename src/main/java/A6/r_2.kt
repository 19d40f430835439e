package A6

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Star
import androidx.compose.ui.graphics.vector.ImageVector

/** Bridge for the R8-merged holder `A6.r_2`: icon getters `o()` (Check) and `t()` (Star). */
object r_2 {
    @JvmStatic fun o(): ImageVector = Icons.Filled.Check
    @JvmStatic fun t(): ImageVector = Icons.Filled.Star

    // ---- map camera state ----

    /** `Channel(capacity, onBufferOverflow, onUndeliveredElement)` with its `$default` mask (bit 1 overflow, bit 2 callback). */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun a(capacity: Int, default: Int, onUndeliveredElement: ((Any?) -> Unit)?): kotlinx.coroutines.channels.Channel<Any?> =
        kotlinx.coroutines.channels.Channel(capacity, onUndeliveredElement = onUndeliveredElement)
}
