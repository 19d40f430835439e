package app.settings

import android.content.Context
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.map

class SettingsStore(val context: Context) {

    companion object {
        /**
         * One delegate per process for the "settings" file; DataStore throws if two instances are
         * active on the same file, so this stays in the companion.
         */
        private val Context.dataStore by preferencesDataStore("settings")

        /**
         * These strings are the stored identifiers, so renaming one makes existing saved values
         * unreadable.
         */
        @JvmField val appearanceKey = stringPreferencesKey("appearance")
        @JvmField val trainTimeSortingKey = stringPreferencesKey("train_time_sorting")
        @JvmField val routeStatusesButtonKey = booleanPreferencesKey("show_route_statuses_button")
        @JvmField val accessibleStationsOnlyKey = booleanPreferencesKey("show_accessible_stations_only")
        @JvmField val mtaAlertsKey = stringPreferencesKey("show_mta_alerts")
        @JvmField val etaTimeFormatKey = stringPreferencesKey("eta_time_format")
        @JvmField val manhattanTiltKey = booleanPreferencesKey("use_manhattan_tilt")
        @JvmField val mapDisplayOptionsKey = booleanPreferencesKey("show_map_display_options")
        @JvmField val trainPositionsKey = booleanPreferencesKey("show_train_positions")
        @JvmField val sharedTrackTrainsKey = booleanPreferencesKey("show_other_trains_that_share_tracks")
        @JvmField val hapticFeedbackKey = booleanPreferencesKey("use_haptic_feedback")
        @JvmField val smallTextSizeKey = booleanPreferencesKey("increase_small_text_size")
        @JvmField val starredStationsKey = stringSetPreferencesKey("starred_stations")
        @JvmField val serverAlertVersionKey = stringPreferencesKey("server_alert_version")
        @JvmField val vintageColorsKey = booleanPreferencesKey("enable_vintage_colors_new")
    }

    /**
     * Flows with no default emit null until the value is first written, so callers can tell "never
     * set" from an explicit choice.
     */
    val appearanceFlow = context.dataStore.data.map { it[appearanceKey] }
    val trainTimeSortingFlow = context.dataStore.data.map { it[trainTimeSortingKey] }
    val showRouteStatusesButtonFlow = context.dataStore.data.map { it[routeStatusesButtonKey] }
    /**
     * Defaults like this one are applied only when reading and are never written back.
     */
    val showAccessibleStationsOnlyFlow = context.dataStore.data.map { it[accessibleStationsOnlyKey] ?: false }
    val showMtaAlertsFlow = context.dataStore.data.map { it[mtaAlertsKey] }
    val etaTimeFormatFlow = context.dataStore.data.map { it[etaTimeFormatKey] }
    val useManhattanTiltFlow = context.dataStore.data.map { it[manhattanTiltKey] ?: true }
    val showMapDisplayOptionsFlow = context.dataStore.data.map { it[mapDisplayOptionsKey] ?: false }
    val showTrainPositionsFlow = context.dataStore.data.map { it[trainPositionsKey] }
    val showOtherTrainsThatShareTracksFlow = context.dataStore.data.map { it[sharedTrackTrainsKey] ?: false }
    val useHapticFeedbackFlow = context.dataStore.data.map { it[hapticFeedbackKey] ?: true }
    val increaseSmallTextSizeFlow = context.dataStore.data.map { it[smallTextSizeKey] ?: false }
    val starredStationsFlow = context.dataStore.data.map { it[starredStationsKey] ?: emptySet() }
    val serverAlertVersionFlow = context.dataStore.data.map { it[serverAlertVersionKey] ?: "" }
    val enableVintageColorsFlow = context.dataStore.data.map { it[vintageColorsKey] ?: false }

    // ---- widgets: the two display settings as their options (saved by name) ----
    /** How departure times show; never set reads as minutes. */
    val reminderTimeBasis = etaTimeFormatFlow.map { it?.let(ReminderTimeBasis::valueOf) ?: ReminderTimeBasis.RELATIVE }

    /** When MTA alerts mark a station; never set reads as with other alerts. */
    val alertMode = showMtaAlertsFlow.map { it?.let(AlertMode::valueOf) ?: AlertMode.WITH_OTHER_ALERTS }

    // ---- settings sheet: the other settings as the screens read them, and the sheet's writers ----
    /** Never set reads as off, as the map's Line Statuses button reads it. */
    val showRouteStatusesButton = showRouteStatusesButtonFlow.map { it ?: false }

    /** Never set reads as on, as the map's train button reads it. */
    val showTrainPositions = showTrainPositionsFlow.map { it ?: true }

    /** Never set reads as the system's appearance, as the theme reads it. */
    val themeMode = appearanceFlow.map { it?.let(ThemeMode::valueOf) ?: ThemeMode.SYSTEM }

    /** Never set reads as ordered by departure time. */
    val reminderAnchor = trainTimeSortingFlow.map { it?.let(ReminderAnchor::valueOf) ?: ReminderAnchor.DEPARTURE_TIME }

    // Each writer stores one key through FlagWriter's or OptionWriter's edit block (the variant
    // picks the key); an option is stored by its constant name.
    suspend fun saveShowRouteStatusButton(value: Boolean) { write(FlagWriter(value, null, 5)) }
    suspend fun saveShowMtaAlerts(value: AlertMode) { write(OptionWriter(value, null, 2)) }
    suspend fun saveEtaTimeFormat(value: ReminderTimeBasis) { write(OptionWriter(value, null, 1)) }
    suspend fun saveUseManhattanTilt(value: Boolean) { write(FlagWriter(value, null, 8)) }
    suspend fun saveShowMapDisplayOptions(value: Boolean) { write(FlagWriter(value, null, 3)) }
    suspend fun saveUseHapticFeedback(value: Boolean) { write(FlagWriter(value, null, 7)) }
    suspend fun saveEnableVintageColors(value: Boolean) { write(FlagWriter(value, null, 0)) }
    suspend fun saveAppearance(value: ThemeMode) { write(OptionWriter(value, null, 0)) }
    suspend fun saveTrainTimeSorting(value: ReminderAnchor) { write(OptionWriter(value, null, 3)) }
    suspend fun saveIncreaseSmallTextSize(value: Boolean) { write(FlagWriter(value, null, 1)) }

    @Suppress("UNCHECKED_CAST")
    private suspend fun write(block: Any) = context.dataStore.edit(block as suspend (MutablePreferences) -> Unit)

    /**
     * Replaces the whole stored set; an empty set is stored, not removed.
     */
    suspend fun setStarredStations(starredStations: Set<String>) =
        context.dataStore.edit { it[starredStationsKey] = starredStations }

    /**
     * Despite its general name, this writes only the accessible-stations-only key.
     */
    suspend fun setBooleanSetting(value: Boolean) =
        context.dataStore.edit { it[accessibleStationsOnlyKey] = value }

    suspend fun saveShowTrainPositions(value: Boolean) =
        context.dataStore.edit { it[trainPositionsKey] = value }

    suspend fun saveShowOtherTrainsThatShareTracks(value: Boolean) =
        context.dataStore.edit { it[sharedTrackTrainsKey] = value }
}
