package widget

import androidx.compose.runtime.Composable
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import app.model3.Route

/**
 * The route-status widget's configure screen: the lines by name ([WidgetContent]'s route list);
 * a tap saves the line and calls onDone.
 */
object RouteConfigScreen {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun show(widgetId: Int, onDone: Function0<*>, composer: app.tasks.Composer, changed: Int) =
        h0.o.of(composer).emit { Screen(widgetId) { onDone() } }

    @Composable
    private fun Screen(widgetId: Int, onDone: () -> Unit) {
        val context = LocalContext.current
        val repository = remember { WidgetRepository(context) }
        val scope = rememberCoroutineScope()
        // FieldComparator's kind 1 orders lines by name.
        @Suppress("UNCHECKED_CAST")
        val routes = produceState(emptyList<Route>()) {
            value = loadRoutes(context)?.values?.sortedWith(FieldComparator(1) as Comparator<Route>).orEmpty()
        }
        // WidgetContent's index 0 is the route list.
        WidgetContent(0, widgetId, routes, scope, repository, onDone)
    }
}
