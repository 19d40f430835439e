/*
 * A Glance widget that resolves the numeric app widget id for each placed widget. For that id it
 * reads the station config, the stored widget data and two reminder settings once. It then renders
 * DepartureWidgetContent from those values.
 */
package widget

import android.content.Context
import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.SizeMode
import androidx.glance.appwidget.provideContent
import kotlinx.coroutines.flow.first
import app.settings.SettingsStore

internal class DepartureWidget2 : GlanceAppWidget() {
    companion object {
        val COMPACT_WIDTH: Float = 240f
        val WIDE_WIDTH: Float = 260f
    }

    /**
     * Exact mode makes Glance compose the content at the widget's current size rather than at a
     * fixed set of sizes.
     */
    override val sizeMode: SizeMode = SizeMode.Exact

    override suspend fun provideGlance(context: Context, id: GlanceId) {
        val appWidgetId = GlanceAppWidgetManager(context).getAppWidgetId(id)
        val repository = WidgetRepository(context)
        val records = SettingsStore(context)
        // Each value is taken with first() before provideContent, so the composition uses what was
        // read here. The cast throws if the transform emits a different type.
        val config = FlowTransform(context.dataStore.data, appWidgetId, repository, 1).first() as StationWidgetConfig
        val storedData = FlowTransform(repository.context.dataStore.data, appWidgetId, repository, 2).first() as StoredWidgetData
        val token = records.reminderTimeBasis.first()
        val alertMode = records.alertMode.first()
        provideContent {
            DepartureWidgetContent(repository, appWidgetId, config, storedData, records, token, alertMode)
        }
    }
}
