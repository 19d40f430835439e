package widget

import android.content.Context
import app.route.ui.WatchSyncTask
import app.routes.ui.RouteUiUtils
import com.google.android.gms.internal.measurement.B1_2
import com.google.android.gms.internal.measurement.v1_2

class WidgetRepository(private val context: Context) {
    companion object {
        private val json = RouteUiUtils.buildJson(SettingsParser(0))
        /**
         * Widget settings and the last location fix live in two separate stores, so clearing one
         * leaves the other intact.
         */
        private val Context.widgetsStore by N2.F_2.y("widgets")
        private val Context.widgetLocationStore by N2.F_2.y("widget_location")
        private val nearestLastFixKey = v1_2.u("nearest_last_fix")

        // Preferences key holding the setting of one widget.
        private fun routeKey(widgetId: Int) = v1_2.u("widget_$widgetId")
    }

    suspend fun loadNearestFix(): LastFix? {
        val prefs = g7.n_2.m(context.widgetLocationStore.e()) as V1.b_2
        val raw = prefs.c(nearestLastFixKey) as String? ?: return null
        // A stored value that fails to parse also yields null rather than throwing, so a corrupt
        // entry behaves like no saved fix.
        return runCatching { json.a(raw, LastFix.serializer()) as LastFix }.getOrNull()
    }

    suspend fun loadWidgetSetting(widgetId: Int): String {
        val prefs = g7.n_2.m(context.widgetsStore.e()) as V1.b_2
        // A widget with no stored setting reads as "1".
        return prefs.c(routeKey(widgetId)) as String? ?: "1"
    }

    suspend fun saveNearestFix(fix: LastFix) =
        B1_2.v(context.widgetLocationStore, R1.u_2(fix, null, 11))

    /**
     * Keys are per widget id, so two widgets never share a setting.
     */
    suspend fun saveWidgetConfig(widgetId: Int, config: StationWidgetConfig) =
        B1_2.v(context.widgetsStore, WatchSyncTask(widgetId, 8, null, config))
}
