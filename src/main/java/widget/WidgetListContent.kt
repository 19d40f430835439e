package widget

import app.billing.SwitchLambda

class WidgetListContent(
    private val widgetId: Int,
    private val header: (Any?) -> Any?,
    private val scope: d7.z_2,
    private val selectedFix: app.tasks.W_2<*>,
    private val selectedStation: app.tasks.W_2<*>,
    private val pendingState: app.tasks.W_2<*>,
    private val items: List<*>,
    private val lookup: Map<*, *>,
    private val repository: WidgetRepository
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        val lazyListScope = p1 as N.i
        // The header item is added before the list items, so it comes first even when items is
        // empty.
        N.i.l(
            lazyListScope,
            p0.d(FlowRowContent(scope, repository, widgetId, header, selectedFix, selectedStation, pendingState, 1), true, 58277087),
            2
        )
        val key: (Any?) -> Any? = SwitchLambda(27)
        val items1 = items
        val count = items1.size
        val itemKeys = h0.r0_2(key, 12, items1)
        val contentTypes = O4.l_2(items1, 4)
        val itemContent = FilterChipItem(widgetId, header, scope, selectedFix, selectedStation, pendingState, items, lookup, repository)
        // Adds one lazy item per entry, keyed through the key lambda, so rows keep their identity
        // and state when the list reorders.
        lazyListScope.m(count, itemKeys, contentTypes, p0.d(itemContent, true, -632812321))
        return Unit
    }
}
