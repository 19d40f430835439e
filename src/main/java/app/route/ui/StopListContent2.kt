package app.route.ui

import androidx.compose.foundation.lazy.LazyListScope
import app.display.DisplayStation
import app.ui.info.ListSection
import kotlinx.datetime.Instant

class StopListContent2(
    private val stops: List<String>,
    private val header: () -> Unit,
    private val stopsById: LinkedHashMap<String, DisplayStation>,
    private val itemContent: (Any?) -> Unit,
    private val footer: Instant
) : Function1<LazyListScope, Unit> {
    /**
     * Emits a header item, then one item per stop, then a footer. The header shifts every stop
     * down by one list index.
     */
    override fun invoke(lazyListScope: LazyListScope) {
        lazyListScope.item(
            contentType = null
        ) { StickyHeaderContent2(header, 0) }
        // The item count follows stops, not stopsById, so ids without a map entry still get a
        // slot.
        lazyListScope.items(
            count = stops.size,
            key = ListItemMapper(stops, 0),
            itemContent = ListSection(stops, stopsById, itemContent, 2)
        )
        lazyListScope.item(
            contentType = null
        ) { ThemeKeys(2, footer) }
    }
}
