package app.route.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import app.display.DetailedDisplayStation
import app.tasks.M0_2

/** Sticky header content of a station's list; [index] selects the header variant. */
class StickyHeaderContent(
    val model: DetailedDisplayStation,
    val state: M0_2<*>,
    val index: Int,
) {
    /**
     * Surface gives the sticky header an opaque background, so rows scrolling beneath it don't
     * show through.
     */
    @Composable
    fun invoke(scope: LazyItemScope, idx: Int) {
        Surface {
            AccessibilityRow(model, state, index).invoke(h0.o.current, 0)
        }
    }
}
