package app.route.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import app.settings.AlertMode
import app.settings.ReminderAnchor
import app.settings.ReminderTimeBasis
import app.settings.SettingsStore
import app.settings.ThemeMode
import kotlinx.coroutines.CoroutineScope

/**
 * The settings rows of the settings sheet (MenuSheet): SettingsToggleItems' kinds 0 to 11, each
 * showing the stored value as the screens read it (their defaults while never set) and saving a
 * change in the settings store.
 */
class SettingValues(val store: SettingsStore, val scope: CoroutineScope, val values: List<State<Any>>)

/** Reads every setting of the rows, in kind order. */
@Composable
fun settingValues(): SettingValues {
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
    return SettingValues(store, scope, values)
}

/** The kinds under the sheet's "Display Settings": times, sorting, appearance, text, colours, alerts, haptics. */
val displaySettingKinds = listOf(3, 10, 9, 11, 8, 2, 7)

/** The kinds under its "Map Settings": the line-status button, accessible stations, tilt, display options, trains. */
val mapSettingKinds = listOf(0, 1, 4, 5, 6)

/** One row per kind of [kinds]. */
fun LazyListScope.settingRows(settings: SettingValues, kinds: List<Int>) {
    for (kind in kinds) {
        item(content = p0.d.asContent<@Composable LazyItemScope.() -> Unit>(SettingsToggleItems(settings.store, settings.scope, settings.values[kind], kind)))
    }
}
