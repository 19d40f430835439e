/*
 * Composes a station search screen inside a column node. The column holds an optional banner flow
 * row, an expandable section driven by a remembered flag, a search field bound to queryState, and
 * a lazy list of stations. The query is cleaned to lowercase letters and digits, then used to
 * filter and sort items. The result is split so that stations starred in selectedSetState come
 * first. That list is remembered and recomputed only when items, the cleaned query or the starred
 * set change. The same stations list is handed to both the scroll content and the list content.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package widget

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.google.android.gms.internal.measurement.v1_2
import widget.RouteListContent
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import app.model3.Route
import app.model3.Station as Station2
import app.model3.StopIdNormalizer as StationIds
import app.billing.KeyMatchPredicate
import widget.WidgetListContent as StationListContent
import app.ui.info.StateUpdater

/**
 * Composable body that takes the composer and the changed flags. The constructor values are
 * captured so that the remembered lambdas built in invoke can use them.
 */
class SearchResultsContent(
    val showBanner: Boolean,
    val items: List<Station2>,
    val selectionState: MutableState<*>,
    val scope: CoroutineScope,
    val repository: WidgetRepository,
    val spacing: Int,
    val onItemClick: (Boolean) -> Unit,
    val itemMap: Map<String, List<Route>>?,
    val context: Context,
    val hintState: MutableState<*>,
    val focusState: MutableState<*>,
    val callback: z6.k_2<*, *>?,
    val queryState: MutableState<*>,
    selectedSetState: MutableState<*>
) : Function2<Any?, Any?, Any?> {

    /**
     * Exposed read-only; its value is cast to a set of starred station ids when the list is built.
     */
    val selectedSetState: State<*> = selectedSetState

    /**
     * Lowercases with the root locale, then drops every character that is not a letter or digit,
     * so "42 St-Bryant" becomes "42stbryant".
     */
    private fun cleanQueryText(query: String): String {
        return query.lowercase(Locale.ROOT).filter { it.isLetterOrDigit() }
    }

    /**
     * An empty query keeps every station. Otherwise the test is a case-sensitive substring match
     * against normalizedKey, so a station matches only when its key contains the cleaned query
     * exactly.
     */
    private fun filterStationsByQuery(stationsToFilter: List<Station2>, query: String): List<Station2> {
        return stationsToFilter.filter { station ->
            query.isEmpty() || normalizedKey(station).contains(query, false)
        }
    }

    private fun sortStationsByDirectionAndName(stationsToSort: List<Station2>, query: String): List<Station2> {
        // The two selectors key a station first by the number its full title starts with, then by
        // the title itself. "7 Av" gets 7, while a title such as "Main St", or an empty title,
        // gets Int.MAX_VALUE.
        return stationsToSort.sortedWith(
            v1_2.i(
                KeyMatchPredicate(query),
                // SwitchLambda's kinds 25 and 26 key routes this way (the number a name starts
                // with, then the name); here the stations.
                { station: Station2 -> fullTitle(station).split(" ").firstOrNull()?.toIntOrNull() ?: Int.MAX_VALUE },
                { station: Station2 -> fullTitle(station) }
            )
        )
    }

    override operator fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        val c = h0.o(composer)
        // The body runs unless the low two flag bits equal 2 and the composer allows skipping.
        if (((p2 as Number).toInt() and 3) != 2 || !composer.skipping) {
            // Column layout node
            val measurePolicy = L.q_2.a(Arrangement.Top, Alignment.Start, c, 0)
            val compositeKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val columnModifier = t0.a_2.c(c, Modifier)
            val factory = S0.j_2.b
            // Opens the column's node, creating it on first composition and reusing it afterwards.
            // It stays open until endNode at the end of the body, so every child emitted below
            // goes into it.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            h0.b_2.C(S0.j_2.g, c, measurePolicy)
            h0.b_2.C(S0.j_2.f, c, localMap)
            val setCompositeKeyHash = S0.j_2.j
            // The compound key hash is stored and applied only when inserting or when it differs
            // from the remembered value, which avoids a write on every recomposition.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                composer.updateRememberedValue(compositeKeyHash)
                composer.apply(compositeKeyHash, setCompositeKeyHash)
            }
            h0.b_2.C(S0.j_2.d, c, columnModifier)
            e0.p_2.c(StyleCatalog.styleRoute, null, null, null, 0.0f, null, null, c, 6, 254)
            composer.startReplaceableGroup(-1583256447)
            // The group is opened and closed whether or not the banner shows, so the slots after
            // it line up the same way in both cases.
            if (showBanner) {
                val bannerArrangement = Arrangement.spacedBy(8.dp)
                val bannerModifier = Modifier.padding(horizontal = 16.dp)
                val bannerContent = FlowRowContent(scope, repository, spacing, context, hintState, focusState, callback, 0)
                val bannerLambda = p0.e_2.e(1597649684, bannerContent, c)
                L.b_2.b(bannerModifier, bannerArrangement, null, null, 0, 0, bannerLambda, c, 1572918, 60)
            }
            composer.endReplaceableGroup()
            composer.startReplaceableGroup(1849434622)
            // Created once as false and kept across recompositions. expandedState is also handed
            // to DropdownContent.
            var expandedHolder = composer.rememberedValue()
            if (expandedHolder == Composer.Empty) {
                expandedHolder = mutableStateOf(false)
                composer.updateRememberedValue(expandedHolder)
            }
            val expandedState = expandedHolder as MutableState<Boolean>
            composer.endReplaceableGroup()
            val expanded = expandedState.value
            composer.startReplaceableGroup(5004770)
            var expandedUpdater = composer.rememberedValue()
            if (expandedUpdater == Composer.Empty) {
                // Remembered with no keys, so the updater made on first composition is reused from
                // then on.
                val stateUpdater = StateUpdater(expandedState, 2)
                composer.updateRememberedValue(stateUpdater)
                expandedUpdater = stateUpdater
            }
            val onExpandedChange = expandedUpdater as (Boolean) -> Unit
            composer.endReplaceableGroup()
            e0.o0_2.a(
                expanded,
                onExpandedChange,
                androidx.compose.foundation.layout.b_2.j(Modifier, 16.0f, 4),
                p0.e_2.e(1878352190, DropdownContent(focusState, expandedState, scope, repository, spacing, context, hintState), c),
                c,
                3504
            )
            // queryState must hold a String; any other value fails the cast.
            val query = queryState.value as String
            val searchModifier = Modifier.fillMaxWidth(1.0f).padding(horizontal = 16.dp)
            composer.startReplaceableGroup(5004770)
            var queryUpdater = composer.rememberedValue()
            if (queryUpdater == Composer.Empty) {
                queryUpdater = StateUpdater(queryState, 3)
                composer.updateRememberedValue(queryUpdater)
            }
            val onQueryChange = queryUpdater as (String) -> Unit
            composer.endReplaceableGroup()
            val searchLabel = StyleCatalog.styleBody
            e0.t1_2.a(query, onQueryChange, searchModifier, false, false, null, searchLabel, null, null, null, null, 0, 0, null, null, c, 1573296, 8388536)
            val cleanQueryText = cleanQueryText(queryState.value as String)
            val selectedSet = selectedSetState.value as Set<*>
            composer.startReplaceableGroup(-1746271574)
            // The recompute keys are items, the cleaned query and the starred set. An edit that
            // cleans to the same text, such as adding a space, reuses the cached list.
            val changedA2 = composer.changed(items) or composer.changed(cleanQueryText)
            val changedB2 = composer.changed(selectedSet) or changedA2
            var stationsHolder = composer.rememberedValue()
            if (changedB2 || stationsHolder == Composer.Empty) {
                val filtered = filterStationsByQuery(items, cleanQueryText)
                val sorted = sortStationsByDirectionAndName(filtered, cleanQueryText)
                // Starred stations first, then the rest, each keeping the sorted order
                val starred = ArrayList<Station2>()
                for (station in sorted) {
                    // isStarred reads selectedSetState.value again here, rather than using the
                    // selectedSet read above.
                    if (StationIds.isStarred(station.id, selectedSetState.value as Set<String>)) {
                        starred.add(station)
                    }
                }
                val rest = ArrayList<Station2>()
                for (station in sorted) {
                    if (!StationIds.isStarred(station.id, selectedSetState.value as Set<String>)) {
                        rest.add(station)
                    }
                }
                stationsHolder = starred + rest
                composer.updateRememberedValue(stationsHolder)
            }
            val stations = stationsHolder as List<Station2>
            composer.endReplaceableGroup()
            val listState = N.F_2.a(c, 0, 3)
            composer.startReplaceableGroup(1849434622)
            var scrolledHolder = composer.rememberedValue()
            if (scrolledHolder == Composer.Empty) {
                scrolledHolder = mutableStateOf(false)
                composer.updateRememberedValue(scrolledHolder)
            }
            val scrolledState = scrolledHolder as MutableState<Boolean>
            composer.endReplaceableGroup()
            val config = selectionState.value as StationWidgetConfig?
            composer.startReplaceableGroup(-1224400529)
            // The scroll content is rebuilt when selectionState, the stations list instance or
            // listState change. Stations is only replaced when the list above is recomputed, so an
            // unchanged query keeps the same instance.
            val changedA3 = composer.changed(selectionState) or composer.changedInstance(stations) or composer.changed(listState)
            var scrollEffectHolder = composer.rememberedValue()
            if (changedA3 || scrollEffectHolder == Composer.Empty) {
                val routeListContent = RouteListContent(stations, listState, selectionState, scrolledState, queryState, null, 14)
                composer.updateRememberedValue(routeListContent)
                scrollEffectHolder = routeListContent
            }
            val scrollEffect = scrollEffectHolder as Function2<*, *, *>
            composer.endReplaceableGroup()
            h0.b_2.h(config, stations, scrollEffect, c)
            composer.startReplaceableGroup(-1224400529)
            // The list content is rebuilt when scope, repository, spacing, onItemClick,
            // selectionState, stations or itemMap change. hintState and focusState are passed in
            // but are not keys.
            val changedA4 = composer.changedInstance(scope) or composer.changedInstance(repository) or composer.changed(spacing)
            val changedB4 = changedA4 or composer.changed(onItemClick) or composer.changed(selectionState) or composer.changedInstance(stations)
            val changedC4 = changedB4 or composer.changedInstance(itemMap)
            var listContentHolder = composer.rememberedValue()
            if (changedC4 || listContentHolder == Composer.Empty) {
                @Suppress("UNCHECKED_CAST")
                val stationListContent = StationListContent(spacing, onItemClick as (Any?) -> Any?, scope, hintState, focusState, selectionState, stations, itemMap, repository)
                composer.updateRememberedValue(stationListContent)
                listContentHolder = stationListContent
            }
            val listContent = listContentHolder as Function1<*, *>
            composer.endReplaceableGroup()
            g4.b_2.b(0, 509, null, null, null, null, listContent, listState, c, null, null, false)
            // Closes the node opened by startReusableNode.
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
