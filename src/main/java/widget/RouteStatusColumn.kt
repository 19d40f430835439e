/*
 * Draws the route-status widget as a column that fills the widget, is marked as its background and
 * is padded 8 dp. Its rows come from the three-argument RouteStatusContent overload, which gets
 * the snapshot (possibly null), the context and the current epoch second.
 */
package widget

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.GlanceTheme
import androidx.glance.LocalContext
import androidx.glance.appwidget.appWidgetBackground
import androidx.glance.background
import androidx.glance.layout.Column
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.padding
import kotlinx.datetime.Clock

/** The route-status widget's content: [RouteStatusContent]'s rows in a column filling the widget. */
@Composable
fun RouteStatusContent(snapshot: RouteStatusSnapshot?) {
    val context = LocalContext.current
    Column(
        modifier = GlanceModifier.fillMaxSize().appWidgetBackground()
            .background(GlanceTheme.colors.widgetBackground).padding(8.dp),
    ) {
        // The time is read at each composition in whole seconds, so the rows get the time of
        // drawing rather than the time the snapshot was saved.
        RouteStatusContent(snapshot, context, Clock.System.now().epochSeconds)(this, h0.o(currentComposer), 0)
    }
}
