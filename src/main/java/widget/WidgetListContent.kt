/*
 * Fills a lazy list for station widget setup: first a header drawn by FlowRowContent kind 1, then
 * one row per station, keyed by station id and drawn by FilterChipItem. The header function,
 * states and repository are passed unchanged to both, so the header and the rows act on the same
 * selection and pending state.
 */
package widget

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import app.model3.Route
import app.model3.Station

class WidgetListContent(
    private val widgetId: Int,
    private val header: (Any?) -> Any?,
    private val scope: d7.z_2,
    private val selectedFix: app.tasks.W_2<*>,
    private val selectedStation: app.tasks.W_2<*>,
    private val pendingState: app.tasks.W_2<*>,
    private val items: List<*>,
    private val lookup: Map<*, *>?,
    private val repository: WidgetRepository
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        val lazyListScope = p1 as LazyListScope
        // The header is added before the rows, so it is always the first list item.
        N.i.l(
            lazyListScope,
            p0.d(FlowRowContent(scope, repository, widgetId, header, selectedFix, selectedStation, pendingState, 1), true, 58277087),
            2
        )
        // A station's id (SwitchLambda's kind 22; the kind 27 written here keys routes).
        val key: (Any?) -> Any? = { (it as Station).id }
        val items1 = items
        val count = items1.size
        val itemKeys = h0.r0_2(key, 12, items1)
        val contentTypes = O4.l_2(items1, 4)
        @Suppress("UNCHECKED_CAST")
        val itemContent = FilterChipItem(widgetId, header as (Boolean) -> Unit, scope, selectedFix, selectedStation, pendingState, items as List<Station>, lookup as Map<String, List<Route>>?, repository)
        lazyListScope.items(count, itemKeys, contentTypes, p0.d(itemContent, true, -632812321).content<@Composable LazyItemScope.(Int) -> Unit>())
        return Unit
    }
}
