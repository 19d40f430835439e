package app.route.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.ListItem
import androidx.compose.runtime.Composable
import app.display.DetailedDisplayStation

class ItemSlotLambda(private val route: DetailedDisplayStation, private val kind: Int) {
    @Composable
    operator fun invoke(item: LazyItemScope, index: Int) {
        // Kind 0 fills the list item with slots 0 and 1, any other kind with slots 2 and 3
        val start: Int = if (this.kind == 0) 0 else 2
        // The headline takes the first slot of the pair and the leading content the second, so
        // kind 1 shows slot 2 as the headline and slot 3 leading.
        ListItem(
            headlineContent = { StopLabelContent(route, index, start).invoke(h0.o.current, 0) },
            leadingContent = { StopLabelContent(route, index, start + 1).invoke(h0.o.current, 0) }
        )
    }
}
