package widget

import app.model3.Route
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** A tap on a line in the route-status widget's configure screen: saves the line, then done. */
class RouteClickAction(
    private val scope: CoroutineScope,
    private val repository: WidgetRepository,
    private val widgetId: Int,
    private val route: Route,
    private val onDone: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            repository.saveRouteId(widgetId, route.id)
            onDone()
        }
    }
}
