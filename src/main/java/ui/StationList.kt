package ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceModifier
import androidx.glance.GlanceTheme
import androidx.glance.layout.Alignment
import androidx.glance.layout.Column
import androidx.glance.layout.Row
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.padding
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import app.settings.ReminderTimeBasis
import app.transit2.RoutePainter
import widget.RouteBullet
import widget.WidgetRoute
import widget.WidgetTime

/**
 * One route's row in a station widget: its bullet, then its next [times] as the time basis shows
 * them (at most three); [showDetails] adds the route's destination above the times.
 */
@Composable
fun StationList(route: WidgetRoute, times: List<WidgetTime>, timeBasis: ReminderTimeBasis, showDetails: Boolean) {
    Row(modifier = GlanceModifier.fillMaxWidth().padding(vertical = 1.dp), verticalAlignment = Alignment.CenterVertically) {
        RouteBullet(route.name, route.color, route.textColor, 16)
        Column(modifier = GlanceModifier.defaultWeight().padding(start = 4.dp)) {
            if (showDetails) {
                Text(route.destinationName, style = TextStyle(color = GlanceTheme.colors.onSurfaceVariant, fontSize = 9.sp), maxLines = 1)
            }
            // RoutePainter's third kind formats one departure time.
            val formatted = times.take(3).joinToString(", ") { RoutePainter(false, timeBasis, 2)(it) as String }
            Text(formatted, style = TextStyle(color = GlanceTheme.colors.onSurface, fontSize = 11.sp), maxLines = 1)
        }
    }
}
