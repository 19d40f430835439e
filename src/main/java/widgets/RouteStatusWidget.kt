package widgets

import android.content.Context
import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.provideContent
import app.route.ui.StopRowContent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import widget.FlowTransform
import widget.RouteStatusSnapshot
import widget.WidgetRepository
import widget.dataStore

/**
 * The route-status widget: one line's status and service notices, from the snapshot that
 * WidgetUpdateWorker saves for it; a tap opens the app on that line.
 */
class RouteStatusWidget : GlanceAppWidget() {
    override suspend fun provideGlance(context: Context, id: GlanceId) {
        // Snapshots are kept by app widget id.
        val appWidgetId = GlanceAppWidgetManager(context).getAppWidgetId(id)
        val repository = WidgetRepository(context)
        @Suppress("UNCHECKED_CAST")
        val snapshots = FlowTransform(context.dataStore.data, appWidgetId, repository, 0) as Flow<RouteStatusSnapshot?>
        // The saved snapshot shows at once; later ones replace it as the worker saves them.
        val initial = snapshots.first()
        provideContent { StopRowContent(repository, appWidgetId, initial)() }
    }
}
