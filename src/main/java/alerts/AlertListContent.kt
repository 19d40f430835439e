/*
 * Fills a LazyListScope with a station's alert screen in a fixed order: an optional header, a
 * first and a second trip section, an empty state, a route section, an other-connections section
 * and a trailing item. Each trip section adds a sticky header and one ListItemContent row per
 * visible trip. It also adds an ArrowItemContent "show more" row when the full list is longer and
 * its showAll holder is false. The constructor only stores values, and invoke reads them and the
 * station's lists on every call. AlertScreenParts in mode 1 builds this object and keeps it cached
 * until one of its checked inputs changes.
 */
package alerts

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyListScope
import info.RouteItemContent
import app.display.DetailedDisplayStation
import app.display.DisplayTrip
import app.billing.TransitViewModel
import app.route.ui.ArrowItemContent
import app.route.ui.ContentItem
import app.route.ui.ItemSlotLambda
import app.route.ui.ListItemContent
import app.route.ui.StickyHeaderContent

/**
 * allFirst and allSecond are the full trip lists, and visibleFirst and visibleSecond are the rows
 * actually added. The size gap between each pair decides whether a show-more row appears. The same
 * builders serve both sections and are told apart only by the trailing 0 or 1 argument.
 */
class AlertListContent(
    showHeader: Boolean,
    allFirst: List<*>,
    visibleFirst: List<*>,
    allSecond: List<*>,
    visibleSecond: List<*>,
    station: DetailedDisplayStation,
    viewModel: TransitViewModel,
    showNotices: Boolean,
    extras: Map<*, *>,
    primaryFilter: app.tasks.M0_2<*>,
    time: o7.p_2,
    stationKey: String,
    onSelect: M6.f_2<Any?, Any?, Any?>,
    secondaryFilter: app.tasks.M0_2<*>,
    showAllFirst: app.tasks.W_2<*>,
    showAllSecond: app.tasks.W_2<*>,
    onItemAction: M6.g_2<Any?, Any?, Any?, Any?>
) : M6.d<Any?, Any?> {
    @JvmField val showHeader: Boolean = showHeader
    @JvmField val allFirst: Any? = allFirst
    @JvmField val visibleFirst: List<*> = visibleFirst
    @JvmField val allSecond: Any? = allSecond
    @JvmField val visibleSecond: List<*> = visibleSecond
    @JvmField val station: DetailedDisplayStation = station
    @JvmField val viewModel: TransitViewModel = viewModel
    @JvmField val showNotices: Boolean = showNotices
    @JvmField val extras: Map<*, *> = extras
    @JvmField val primaryFilter: app.tasks.M0_2<*> = primaryFilter
    @JvmField val time: o7.p_2 = time
    @JvmField val stationKey: String = stationKey
    @JvmField val onSelect: M6.f_2<Any?, Any?, Any?> = onSelect
    @JvmField val secondaryFilter: app.tasks.M0_2<*> = secondaryFilter
    @JvmField val showAllFirst: app.tasks.W_2<*> = showAllFirst
    @JvmField val showAllSecond: app.tasks.W_2<*> = showAllSecond
    @JvmField val onItemAction: M6.g_2<Any?, Any?, Any?, Any?> = onItemAction

    @OptIn(ExperimentalFoundationApi::class)
    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?): Any? {
        val routeItems = station.transfers
        val scope = o as LazyListScope
        if (showHeader) {
            val header = HeaderItem(0, station, extras, viewModel, showNotices)
            N.i.l(scope, p0.d(header, true, 1299419292), 3)
        }
        val first = allFirst
        val firstEmpty = (first as Collection<*>).isEmpty()
        // An empty allFirst skips the whole first section, including its spacer, even when
        // showHeader is true.
        if (!firstEmpty) {
            if (showHeader) {
                N.i.l(scope, AlertSingletons.firstSectionSpacer, 3)
            }
            val sectionHeader = StickyHeaderContent(station, primaryFilter, 0)
            // The header, the rows and "show more" are composable members, so they go in as lambdas.
            scope.stickyHeader { sectionHeader.invoke(this, 0) }
            val visible = visibleFirst
            val size = visible.size
            // ItemKey(visible, 1) is the key function for each index, and the second section
            // passes 2, so the two sections build their keys with different tags.
            val itemKey = ItemKey(visible, 1)
            val item = ListItemContent(visible as List<DisplayTrip>, viewModel, time, stationKey, station, onSelect, secondaryFilter as app.tasks.M0_2<Boolean>, primaryFilter, 0)
            scope.items(size, itemKey) { item.invoke(this, it) }
            // Offer "show more" while the list is cut short
            if ((first as List<*>).size > visible.size) {
                val showAll = showAllFirst
                // For example, with 12 trips in allFirst and 5 visible, the arrow row is added
                // while showAllFirst holds false. Once it holds true, or when both sizes are
                // equal, no arrow row is added.
                if (!(showAll.value as Boolean)) {
                    val showMore = ArrowItemContent(station, primaryFilter as app.tasks.M0_2<Boolean>, showAll as app.tasks.W_2<Any?>, 0)
                    scope.item { with(showMore) { Content() } }
                }
            }
        }
        val second = allSecond
        if (!(second as Collection<*>).isEmpty()) {
            // The spacer before the second section depends on the first section being non-empty,
            // not on showHeader. A lone second section therefore follows the header, or the list
            // start, directly.
            if (!(first as Collection<*>).isEmpty()) {
                N.i.l(scope, AlertSingletons.secondSectionSpacer, 3)
            }
            val sectionHeader = StickyHeaderContent(station, primaryFilter, 1)
            scope.stickyHeader { sectionHeader.invoke(this, 0) }
            val visible = visibleSecond
            val size = visible.size
            val itemKey = ItemKey(visible, 2)
            val item = ListItemContent(visible as List<DisplayTrip>, viewModel, time, stationKey, station, onSelect, secondaryFilter as app.tasks.M0_2<Boolean>, primaryFilter, 1)
            scope.items(size, itemKey) { item.invoke(this, it) }
            if ((second as List<*>).size > visible.size) {
                val showAll = showAllSecond
                if (!(showAll.value as Boolean)) {
                    val showMore = ArrowItemContent(station, primaryFilter as app.tasks.M0_2<Boolean>, showAll as app.tasks.W_2<Any?>, 1)
                    scope.item { with(showMore) { Content() } }
                }
            }
        }
        // The empty state depends only on both full lists being empty, whatever the visible lists
        // hold and whether or not the header was added.
        if ((first as List<*>).isEmpty() && (second as List<*>).isEmpty()) {
            N.i.l(scope, AlertSingletons.emptyState, 3)
        }
        val otherItems = station.externalConnections
        val routeNotes = station.busTransfers
        // Either list being non-empty opens the route section with one spacer and header. Then
        // transfers.size RouteItemContent rows and busTransfers.size ItemSlotLambda(station, 0)
        // rows follow, and either count can be zero. For example, 0 transfers and 2 bus transfers
        // give the header plus two note rows.
        if (!routeItems.isEmpty() || !routeNotes.isEmpty()) {
            N.i.l(scope, AlertSingletons.routesSpacer, 3)
            N.i.o(scope, AlertSingletons.routesHeader)
            val size = routeItems.size
            val routeItem = RouteItemContent(station, viewModel, time, onItemAction, primaryFilter, 1)
            N.i.n(scope, size, null, p0.d(routeItem, true, -1413489505), 6)
            val noteCount = routeNotes.size
            val noteItem = ItemSlotLambda(station, 0)
            scope.items(noteCount) { noteItem(this, it) }
        }
        // External connections get their own spacer and header, independent of the route section,
        // and use ItemSlotLambda with 1 instead of 0.
        if (!otherItems.isEmpty()) {
            N.i.l(scope, AlertSingletons.otherSpacer, 3)
            N.i.o(scope, AlertSingletons.otherHeader)
            val size = otherItems.size
            val otherItem = ItemSlotLambda(station, 1)
            scope.items(size) { otherItem(this, it) }
        }
        // The trailing item appears only when getLastRefreshTime() is non-null, and it is checked
        // on every invoke.
        if (viewModel.getLastRefreshTime() != null) {
            val trailing = ContentItem(viewModel, 1)
            N.i.l(scope, p0.d(trailing, true, 121688088), 3)
        }
        return z6.A_2.a
    }
}
