package widget

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.glance.GlanceTheme
import app.settings.AlertMode
import app.settings.ReminderTimeBasis
import app.settings.SettingsStore
import kotlinx.coroutines.flow.Flow

/** What a station widget shows; null until the worker has saved its first snapshot. */
typealias StoredWidgetData = StationWidgetSnapshot?

/**
 * The station widget's content. The configuration, the snapshot and the two display settings
 * start from the values read in provideGlance and then follow their stores, so a refresh redraws.
 */
@Composable
fun DepartureWidgetContent(
    repository: WidgetRepository,
    appWidgetId: Int,
    config: StationWidgetConfig,
    storedData: StoredWidgetData,
    records: SettingsStore,
    timeBasis: ReminderTimeBasis,
    alertMode: AlertMode,
) {
    val configState = repository.stationConfig(appWidgetId).collectAsState(config)
    @Suppress("UNCHECKED_CAST")
    val snapshots = FlowTransform(repository.context.dataStore.data, appWidgetId, repository, 2) as Flow<StoredWidgetData>
    val snapshotState = snapshots.collectAsState(storedData)
    val timeBasisState = records.reminderTimeBasis.collectAsState(timeBasis)
    val alertModeState = records.alertMode.collectAsState(alertMode)
    GlanceTheme {
        // Index 1 is WidgetContent's station card.
        WidgetContent(1, appWidgetId, configState, snapshotState, timeBasisState, alertModeState)
    }
}
