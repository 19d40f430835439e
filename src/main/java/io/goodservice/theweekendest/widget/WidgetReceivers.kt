package io.goodservice.theweekendest.widget

import android.appwidget.AppWidgetManager
import android.content.Context
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetReceiver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import widget.DepartureRefresh
import widget.DepartureWidget2
import widgets.RouteStatusWidget

/**
 * What both widget receivers add to Glance's: an update (a widget placed, or the system's own)
 * refreshes the snapshots, and deleted widgets lose their settings and snapshots, after which the
 * refresh stops the minute tick when no widget is left.
 */
abstract class WidgetReceiver : GlanceAppWidgetReceiver() {
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        WidgetMinuteTick.refresh(context)
    }

    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        super.onDeleted(context, appWidgetIds)
        // Glance's own clean-up already holds this broadcast open (goAsync), so this finishes before returning.
        runBlocking(Dispatchers.IO) {
            DepartureRefresh(context, appWidgetIds, 0)(this)
            WidgetMinuteTick.refresh(context)
        }
    }
}

/** The receiver of the station widget ([DepartureWidget2]). */
class StationWidgetReceiver : WidgetReceiver() {
    override val glanceAppWidget: GlanceAppWidget = DepartureWidget2()
}

/** The receiver of the route-status widget. */
class RouteStatusWidgetReceiver : WidgetReceiver() {
    override val glanceAppWidget: GlanceAppWidget = RouteStatusWidget()
}
