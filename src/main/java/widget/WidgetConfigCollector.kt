package widget

import androidx.datastore.preferences.core.Preferences
import app.billing.ArrowDirection
import app.settings.ReminderAnchor
import kotlinx.coroutines.flow.FlowCollector

/**
 * Reads one widget's entry from each emission of the widgets' preferences and passes it on:
 * mode 0 the route-status snapshot, mode 1 the station widget's configuration, any other mode the
 * station snapshot. A snapshot not saved yet is passed on as null.
 */
class WidgetConfigCollector(
    private val collector: FlowCollector<Any?>,
    private val widgetId: Int,
    private val repository: WidgetRepository,
    private val mode: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = collect(value)

    suspend fun collect(value: Any?) {
        val prefs = value as Preferences
        val json = WidgetRepository.json
        val entry = when (mode) {
            0 -> prefs[routeSnapshotKey(widgetId)]?.let { json.decodeFromString(RouteStatusSnapshot.serializer(), it) }
            // Direction and sorting were saved by name (see WatchSyncTask kind 8).
            1 -> StationWidgetConfig(
                prefs[stationKey(widgetId)] ?: "nearest",
                prefs[directionKey(widgetId)]?.let { ArrowDirection.valueOf(it) } ?: ArrowDirection.BOTH,
                prefs[sortingKey(widgetId)]?.let { ReminderAnchor.valueOf(it) } ?: ReminderAnchor.DEPARTURE_TIME,
            )
            else -> prefs[stationSnapshotKey(widgetId)]?.let { json.decodeFromString(StationWidgetSnapshot.serializer(), it) }
        }
        collector.emit(entry)
    }
}
