/*
 * Acts as a lazy list's content function: when invoked, it reads the current routes from state and
 * emits one RouteItemContent row per route.
 */
package widget

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.State
import app.model3.Route
import kotlinx.coroutines.CoroutineScope

internal class RouteListContent(
    val itemsState: State<List<Route>>,
    val scope: CoroutineScope,
    val onClick: WidgetRepository,
    val tab: Int,
    val selectedRoute: () -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(p1: LazyListScope) {
        val lazyListScope = p1
        val routes = itemsState.value
        // Keying by route id keeps each row tied to its route when the list changes.
        val keyProvider = { route: Route -> route.id }
        lazyListScope.items(routes, key = keyProvider) { route ->
            RouteItemContent(route, scope, onClick, tab, selectedRoute)
        }
    }
}
