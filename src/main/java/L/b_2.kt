package L

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import h0.dflt

/** Bridge for the renamed foundation-layout facade `L.b_2`: `b` FlowRow, `c` Spacer. */
object b_2 {
    /**
     * `FlowRow(modifier, horizontalArrangement, verticalArrangement, itemVerticalAlignment,
     * maxItemsInEachRow, maxLines, overflow, content)`; R8 dropped overflow (6). The runtime here has no
     * itemVerticalAlignment, which every caller defaults.
     */
    @OptIn(ExperimentalLayoutApi::class)
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun b(
        modifier: Modifier?, horizontalArrangement: Arrangement.Horizontal?, verticalArrangement: Arrangement.Vertical?,
        itemVerticalAlignment: Alignment.Vertical?, maxItemsInEachRow: Int, maxLines: Int, content: Any,
        composer: h0.o, changed: Int, default: Int,
    ) {
        val realContent: @Composable FlowRowScope.() -> Unit = p0.d.asContent(content)
        composer.emit {
            FlowRow(
                modifier = if (default.dflt(0)) Modifier else modifier!!,
                horizontalArrangement = if (default.dflt(1)) Arrangement.Start else horizontalArrangement!!,
                verticalArrangement = if (default.dflt(2)) Arrangement.Top else verticalArrangement!!,
                maxItemsInEachRow = if (default.dflt(4)) Int.MAX_VALUE else maxItemsInEachRow,
                maxLines = if (default.dflt(5)) Int.MAX_VALUE else maxLines,
                content = realContent,
            )
        }
    }

    /** `Spacer(modifier)` (composer first in the compiled form). */
    @JvmStatic
    fun c(composer: h0.o, modifier: Modifier) = composer.emit { Spacer(modifier) }
}
