package app.route.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.settings.AlertMode
import app.settings.ReminderAnchor
import app.settings.ReminderTimeBasis
import app.settings.SettingsStore
import app.settings.ThemeMode

/**
 * The settings sheet: its "Settings" header with a close button ([onClose]) over one row per
 * setting, SettingsToggleItems' kinds 0 to 11 in order, each showing the stored value as the screens
 * read it (their defaults while never set) and saving a change in the settings store.
 */
@Composable
fun SettingsSheet(onClose: () -> Unit) {
    val store = SettingsStore(LocalContext.current)
    val scope = rememberCoroutineScope()
    // The value of each kind's row, in kind order.
    val values = listOf(
        store.showRouteStatusesButton.collectAsState(false),
        store.showAccessibleStationsOnlyFlow.collectAsState(false),
        store.alertMode.collectAsState(AlertMode.WITH_OTHER_ALERTS),
        store.reminderTimeBasis.collectAsState(ReminderTimeBasis.RELATIVE),
        store.useManhattanTiltFlow.collectAsState(true),
        store.showMapDisplayOptionsFlow.collectAsState(false),
        store.showTrainPositions.collectAsState(true),
        store.useHapticFeedbackFlow.collectAsState(true),
        store.enableVintageColorsFlow.collectAsState(false),
        store.themeMode.collectAsState(ThemeMode.SYSTEM),
        store.reminderAnchor.collectAsState(ReminderAnchor.DEPARTURE_TIME),
        store.increaseSmallTextSizeFlow.collectAsState(false),
    )
    Column {
        // StationContentLambda's kind 4 (whose other kinds, of the about sheet, don't build yet):
        // the title and the close button.
        Row(Modifier.fillMaxWidth(), Arrangement.SpaceEvenly, Alignment.CenterVertically) {
            Text(
                "Settings",
                Modifier.padding(16.dp, 32.dp),
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.titleLarge,
            )
            IconButton(onClose, content = p0.d.asContent(ComposableLambdas2.SECOND_TOKEN_CLOSE_ICON))
        }
        LazyColumn {
            for ((kind, value) in values.withIndex()) {
                item(content = p0.d.asContent<@Composable LazyItemScope.() -> Unit>(SettingsToggleItems(store, scope, value, kind)))
            }
        }
    }
}
