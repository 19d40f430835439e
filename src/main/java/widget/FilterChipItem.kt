/*
 * Renders one station row of a lazy list as a composable item body. The row index picks a station
 * from items, and a chip list is built for it, either from the itemMap routes or from the
 * station's daytime route names. The click action is a remembered SelectStationAction that is
 * rebuilt only when its keys change. The headline, overline, supporting and trailing slots are
 * then built from the station before the row is emitted. Replaceable groups opened here must close
 * in the same order they were opened.
 */
package widget

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.display.DisplayRoute
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope
import app.model3.Route
import app.model3.Station as Station2
import app.model3.StopIdNormalizer as StationIds
import app.route.ui.OptionRowContent
import routes.RouteChipsContent
import widget.RouteLabelContent as StationTextContent
import widget.StationRefreshAction as SelectStationAction

/**
 * Item content that takes four untyped arguments: the lazy item scope, the item index, the wrapped
 * composer and the changed flags. The constructor values are captured for use in the body.
 */
class FilterChipItem(
    val index: Int,
    val onSelect: (Boolean) -> Unit,
    val scope: CoroutineScope,
    val selectedState: MutableState<*>,
    val expandedState: MutableState<*>,
    val inputState: MutableState<*>,
    val items: List<Station2>,
    val itemMap: Map<String, List<Route>>?,
    val repository: WidgetRepository
) : Lambda<Any?>(4), Function4<Any?, Any?, Any?, Any?, Any?> {

    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val itemScope = p1 as LazyItemScope
        val i = (p2 as Number).toInt()
        // The lambda holder hands the composer over wrapped.
        val composer = (p3 as h0.o).real
        var changed = (p4 as Number).toInt()
        // When the caller left the scope's flag bits at zero (unknown), they are filled in from
        // composer.changed: 4 if the scope differs from the last composition, 2 if not. The index
        // gets 32 or 16 the same way just below.
        if (changed and 6 == 0) {
            changed = (if (composer.changed(itemScope)) 4 else 2) or changed
        }
        if (changed and 0x30 == 0) {
            changed = changed or (if (composer.changed(i)) 32 else 16)
        }
        if (changed and 0x93 != 146 || !composer.skipping) {
            // items[i] throws if the index is outside the items list.
            val station = items[i]
            composer.startReplaceableGroup(552669653)
            val map = this.itemMap
            val filterChips: ArrayList<DisplayRoute>
            if (map != null) {
                // Routes serving the station, de-duplicated by id and sorted
                val routesByStation = StationIds.routesByStation
                val routeIds = StationIds.getRoutes(station.id)
                val routes = ArrayList<Route>()
                // Route ids with no entry in the map add nothing to the list.
                for (routeId in routeIds) {
                    var list = map[routeId]
                    if (list == null) {
                        list = emptyList()
                    }
                    routes.addAll(list)
                }
                // HashSet.add returns false for an id already seen, so the first route with a
                // given id wins. If two route ids both list a route with id R, R appears only
                // once.
                val hset = HashSet<String>()
                val uniqueroutes = ArrayList<Route>()
                for (route in routes) {
                    if (hset.add(route.id)) {
                        uniqueroutes.add(route)
                    }
                }
                val comparator = FieldComparator(1)
                val routeCollectionSorted = uniqueroutes.sortedWith(comparator)
                val summaries = ArrayList<DisplayRoute>(routeCollectionSorted.size)
                for (route in routeCollectionSorted) {
                    summaries.add(route.toSummary())
                }
                filterChips = summaries
            } else {
                // No route data: show the station's daytime route names with default colors
                val iterable = A6.q_2.z0(station.daytimeRoutes)
                val chips = ArrayList<DisplayRoute>(if (iterable is Collection<*>) iterable.size else 10)
                for (routeName in iterable) {
                    // Each route name fills both of the first two DisplayRoute fields, together
                    // with fixed colors and a null last field.
                    chips.add(DisplayRoute(routeName, routeName, "#666666", "#ffffff", null))
                }
                filterChips = chips
            }
            val rowModifier = Modifier.fillMaxWidth(1.0f)
            composer.startReplaceableGroup(-1224400529)
            // The remembered click action is rebuilt when scope, repository, index, station or
            // onSelect differ. selectedState and expandedState are passed in but are not keys, so
            // a new state object on its own reuses the old action.
            val changedA = composer.changedInstance(scope) or composer.changedInstance(repository) or composer.changed(index) or composer.changedInstance(station) or composer.changed(onSelect)
            var clickHolder = composer.rememberedValue()
            if (changedA || clickHolder == Composer.Empty) {
                val selectStationAction = SelectStationAction(scope, repository, index, station, onSelect, selectedState, expandedState)
                composer.updateRememberedValue(selectStationAction)
                clickHolder = selectStationAction
            }
            val action0 = clickHolder as () -> Unit
            composer.endReplaceableGroup()
            val clickableModifier = rowModifier.clickable(onClick = action0)
            val wrapped = h0.o(composer)
            // Headline and overline use the same station text content and differ only in its
            // second argument, 0 or 1.
            val headline = p0.e_2.e(-1241568461, StationTextContent(station, 0), wrapped)
            val overline = p0.e_2.e(332849872, StationTextContent(station, 1), wrapped)
            val supporting = p0.e_2.e(857655983, RouteChipsContent(9, filterChips), wrapped)
            // OptionRowContent is a plain composable lambda, so it goes in as its content.
            val trailing = OptionRowContent(station, 4, inputState).content
            e0.C0_2.a(headline, clickableModifier, overline, supporting, trailing, null, 0.0f, 0.0f, wrapped, 224262, 452)
            composer.endReplaceableGroup()
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
