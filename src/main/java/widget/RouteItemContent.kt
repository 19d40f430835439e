/*
 * Renders one route as a full-width clickable list row showing its name and status label, with
 * clicks handled by a RouteClickAction built from the scope, repository, tab and stop callback.
 */
package widget

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.model3.Route
import kotlinx.coroutines.CoroutineScope

@Composable
internal fun RouteItemContent(
    route: Route,
    coroutineScope: CoroutineScope,
    onClick: WidgetRepository,
    tab: Int,
    onSelectStop: () -> Unit,
) {
    // Remembered so recompositions reuse one click handler until any of its five inputs changes.
    val actualOnClick = remember(coroutineScope, onClick, tab, route, onSelectStop) {
        RouteClickAction(coroutineScope, onClick, tab, route, onSelectStop)
    }
    val modifier = Modifier.fillMaxWidth().clickable(onClick = actualOnClick)
    ListItem(
        modifier = modifier,
        headlineContent = { Text(route.name) },
        leadingContent = { Text(route.status.label) },
    )
}
