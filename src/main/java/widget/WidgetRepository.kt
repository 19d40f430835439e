/*
 * Reads and writes widget settings in two preference stores. The widgets store holds per-widget
 * keys for settings, route ids, station configs and snapshots. The widget_location store holds one
 * JSON-encoded last fix shared by all widgets. Keys embed the widget id, so each widget's values
 * stay separate. Reads cast the result of g7.n_2.m to preferences and look up one key; writes go
 * through B1_2.v with a WatchSyncTask.
 */
package widget

import android.content.Context
import androidx.compose.runtime.MutableState
import app.billing.ArrowDirection
import app.route.ui.WatchSyncTask
import app.settings.ReminderAnchor
import com.google.android.gms.internal.measurement.B1_2
import com.google.android.gms.internal.measurement.v1_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.serialization.json.Json

class WidgetRepository(val context: Context) {
    companion object {
        /**
         * One Json instance, configured through SettingsParser(0), is shared by all repositories
         * and used by loadNearestFix.
         */
        internal val json = Json { SettingsParser(0)(this) }
        val dataStoreDelegate = N2.F_2.y("widgets")
        val locationDataStoreDelegate = N2.F_2.y("widget_location")
        internal val nearestLastFixKey = v1_2.u<String>("nearest_last_fix")

        // Preferences key holding the setting of one widget.
        private fun routeKey(widgetId: Int) = v1_2.u<String>("widget_$widgetId")
    }

    suspend fun loadNearestFix(): LastFix? {
        val prefs = g7.n_2.m(context.locationDataStore.data) as V1.b_2
        // A missing key returns null. runCatching also turns undecodable JSON into null, so
        // callers get no fix rather than an exception.
        val raw = prefs[nearestLastFixKey] ?: return null
        return runCatching { json.decodeFromString(LastFix.serializer(), raw) }.getOrNull()
    }

    suspend fun loadWidgetSetting(widgetId: Int): String {
        val prefs = g7.n_2.m(context.dataStore.data) as V1.b_2
        // A widget with no stored value reads as the string 1.
        return prefs[routeKey(widgetId)] ?: "1"
    }

    suspend fun saveNearestFix(fix: LastFix?) =
        B1_2.v(context.locationDataStore, WatchSyncTask(fix, null, 11))

    suspend fun saveWidgetConfig(widgetId: Int, config: StationWidgetConfig) =
        B1_2.v(context.dataStore, WatchSyncTask(widgetId, 8, config))

    /**
     * The configuration of a station widget; one never configured reads as the nearest stations,
     * both directions, by departure time.
     */
    @Suppress("UNCHECKED_CAST")
    fun stationConfig(widgetId: Int): Flow<StationWidgetConfig> =
        FlowTransform(context.dataStore.data, widgetId, this, 1) as Flow<StationWidgetConfig>

    /**
     * The saved configuration for the configure screen, which also takes its direction and
     * sorting; null when the widget has none yet.
     */
    suspend fun loadConfig(
        widgetId: Int,
        direction: MutableState<ArrowDirection>,
        sorting: MutableState<ReminderAnchor>,
    ): StationWidgetConfig? {
        // The stationKey check decides the null result before the flow is read. When the key is
        // present, the first emitted config also sets direction and sorting, so the screen's
        // states match before the config is returned.
        val prefs = g7.n_2.m(context.dataStore.data) as V1.b_2
        if (prefs[stationKey(widgetId)] == null) return null
        val config = stationConfig(widgetId).first()
        direction.value = config.direction
        sorting.value = config.sorting
        return config
    }

    suspend fun saveStationSnapshot(widgetId: Int, snapshot: StationWidgetSnapshot) =
        B1_2.v(context.dataStore, WatchSyncTask(widgetId, 9, snapshot))

    /** The line a route-status widget shows; empty when none was chosen. */
    suspend fun routeId(widgetId: Int): String {
        val prefs = g7.n_2.m(context.dataStore.data) as V1.b_2
        return prefs[widget.routeKey(widgetId)] ?: ""
    }

    suspend fun saveRouteId(widgetId: Int, routeId: String) =
        B1_2.v(context.dataStore, WatchSyncTask(widgetId, 6, routeId))

    suspend fun saveRouteSnapshot(widgetId: Int, snapshot: RouteStatusSnapshot) =
        B1_2.v(context.dataStore, WatchSyncTask(widgetId, 7, snapshot))
}
