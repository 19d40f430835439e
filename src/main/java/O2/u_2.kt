package O2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

/** Bridge for the R8-merged holder `O2.u_2`: `n()` is an icon getter (Close). */
object u_2 {
    @JvmStatic fun n(): ImageVector = Icons.Filled.Close

    // ---- about sheet: the subscription dialog's pager pages ----

    /** `painterResource(id)`. */
    @JvmStatic
    fun q(id: Int, composer: h0.o): androidx.compose.ui.graphics.painter.Painter =
        composer.read { androidx.compose.ui.res.painterResource(id) }

    // --- line screens ---
    /** `d(lastRefresh, composer, changed)`: the last-refresh line of the line lists ([app.route.ui.LastUpdatedText]). */
    @JvmStatic fun d(lastRefresh: kotlinx.datetime.Instant?, composer: h0.o, changed: Int) =
        composer.emit { app.route.ui.LastUpdatedText(lastRefresh) }
}
