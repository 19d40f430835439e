/*
 * Renders one column of departures inside a Glance widget. An optional title comes first, in upper
 * case. Below it, up to maxItems routes are drawn by StationList with their still-current times,
 * or a placeholder line is shown when no route has any.
 */
package widget

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceTheme
import androidx.glance.layout.ColumnScope
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import kotlinx.datetime.Instant
import app.settings.ReminderTimeBasis
import ui.StationList

@Composable
fun ColumnScope.DeparturesColumn(
    title: String?,
    departures: List<WidgetRoute>,
    maxItems: Int,
    timeSource: Instant,
    routeInfo: ReminderTimeBasis,
    showDetails: Boolean,
) {
    if (title != null) {
        Text(
            title.uppercase(),
            style = TextStyle(color = GlanceTheme.colors.onSurfaceVariant, fontSize = 9.sp),
            maxLines = 1,
        )
    }
    // Keep only departures from the last minute onwards
    val stationList = departures.map { route ->
        val filterTime = route.times.filter { it.epochSeconds >= timeSource.epochSeconds - 59 }
        route to filterTime
    }
    // Routes left with no times are dropped here, so they never count against maxItems.
    val stations = stationList.filter { it.second.isNotEmpty() }
    if (stations.isEmpty()) {
        Text("No upcoming departures", style = TextStyle(color = GlanceTheme.colors.onSurfaceVariant, fontSize = 10.sp))
    } else {
        // The original order is kept. A maxItems of 0 draws nothing at all, not even the
        // placeholder, and a negative value makes take throw.
        val selected = stations.take(maxItems)
        selected.forEach { item ->
            StationList(item.first, item.second, routeInfo, showDetails)
        }
    }
}
