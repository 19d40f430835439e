package app.settings

import android.content.Context
import app.display.DetailedDisplayTrip
import app.display.DisplayStation
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringSetPreferencesKey
import androidx.datastore.preferences.preferencesDataStore

/**
 * Persists yearly usage stats for the wrapped screen.
 */
class WrappedStats(private val context: Context) {

    companion object {

        /**
         * Shared by all WrappedStats instances, so only one DataStore is ever opened for the
         * "wrapped" file.
         */
        private val Context.dataStore by preferencesDataStore(name = wrappedStoreName)

        /**
         * Preferences file name for wrapped stats.
         */
        internal const val wrappedStoreName = "wrapped"

        /**
         * String sets drop duplicates, so adding an identical entry twice leaves one element and
         * the count does not grow.
         */
        internal val stationViewsKey = stringSetPreferencesKey("station_views")
        internal val tripTrackerViewsKey = stringSetPreferencesKey("trip_tracker_views")

        private val shownWrappedKey2025 = booleanPreferencesKey("shown_wrapped_2025")

        /**
         * The year suffix keeps these sets under different names from the unsuffixed keys above,
         * so each is read and written separately.
         */
        private val stationViewsCountKey = stringSetPreferencesKey("station_views_2026")
        private val tripTrackerViewsCountKey = stringSetPreferencesKey("trip_tracker_views_2026")
        internal val appLaunchesKey = stringSetPreferencesKey("app_launches_2026")
        private val tripTrackerJourneysKey = stringSetPreferencesKey("trip_tracker_journeys_2026")
        private val transfersViewsKey = stringSetPreferencesKey("transfers_views_2026")
    }

    val stationViewsFlow = CountFlow(context.dataStore.data, 3)
    val tripTrackerViewsFlow = CountFlow(context.dataStore.data, 4)

    init {
        // Reads the store's data flow; the result is not kept.
        context.dataStore.data
    }

    val transfersFlow = CountFlow(context.dataStore.data, 5)

    /**
     * Counts a started trip among the year's journeys. Each entry is the route id with the time
     * in milliseconds, so repeated trips on one route stay apart.
     */
    @Suppress("UNUSED_PARAMETER")
    suspend fun recordTripStart(trip: DetailedDisplayTrip, destination: DisplayStation?) {
        context.dataStore.edit {
            it[tripTrackerJourneysKey] = (it[tripTrackerJourneysKey] ?: emptySet()) + "${trip.route.id}-${System.currentTimeMillis()}"
        }
    }

    /**
     * Counts an opened station: its id among the stations seen, and the id with the time in
     * milliseconds among the year's station views.
     */
    suspend fun recordStationView(stationId: String) {
        context.dataStore.edit {
            it[stationViewsKey] = (it[stationViewsKey] ?: emptySet()) + stationId
            it[stationViewsCountKey] = (it[stationViewsCountKey] ?: emptySet()) + "$stationId-${System.currentTimeMillis()}"
        }
    }
}
