package app.route.ui

import androidx.compose.foundation.lazy.LazyListScope
import app.model3.Route
import app.ui.info.ListSection
import kotlinx.datetime.Instant
import model.RouteCategory

class StopListContent2(
    private val stops: List<RouteCategory>,
    private val header: () -> Unit,
    private val stopsById: LinkedHashMap<RouteCategory, List<Route>>,
    private val itemContent: (Any?) -> Unit,
    private val footer: Instant?
) : Function1<LazyListScope, Unit> {
    /**
     * Emits a header item, then one item per status section, then a footer. The header shifts
     * every section down by one list index.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(lazyListScope: LazyListScope) {
        lazyListScope.item(
            contentType = null
        ) { StickyHeaderContent2(header, 0)(this, null, h0.o.current, 0) }
        // The item count follows stops, not stopsById, so sections without a map entry still get
        // a slot.
        lazyListScope.items(
            count = stops.size,
            key = ListItemMapper(stops, 0) as (Int) -> Any,
            itemContent = { index -> ListSection(stops, stopsById, itemContent, 2)(this, index, h0.o.current, 0) }
        )
        lazyListScope.item(
            contentType = null
        ) { O2.u_2.d(footer, h0.o.current, 0) }
    }
}
