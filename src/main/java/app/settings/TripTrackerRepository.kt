/*
 * Keeps the state of one tracked trip in the trip-tracker Preferences DataStore. The flow
 * properties are built once at construction over the same dataStore.data stream, and each gets a
 * fixed index for its wrapper. One-shot reads take the first snapshot. Writes pass a transform
 * object to dataStore.edit, so each save or clear lands as one atomic update.
 */
package app.settings

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import app.map.PreferenceFlow
import edits.ClearTrackedTripEdit
import kotlinx.coroutines.flow.first
import kotlinx.datetime.Instant

class TripTrackerRepository(
    val context: Context
) {
    private val dataStore get() = context.tripTrackerDataStore

    val tripIdFlow: PreferenceFlow = PreferenceFlow(dataStore.data, 27)
    val routeIdFlow: PreferenceFlow = PreferenceFlow(dataStore.data, 28)
    val stopIdFlow: PreferenceFlow = PreferenceFlow(dataStore.data, 29)
    val startStopIdFlow: IndexedFlowCollector = IndexedFlowCollector(dataStore.data, 0)
    val endStopIdFlow: IndexedFlowCollector = IndexedFlowCollector(dataStore.data, 1)

    suspend fun getJourneyStopsCount(tripId: String): Int? {
        val snapshot = dataStore.data.first()
        // Null when no journey trip id is stored, when it names another trip, or when the count is
        // 0 or below; e.g. stored trip A with count 12 gives 12 for A and null for B.
        return snapshot.takeIf { it[journeyTripIdKey] == tripId }
            ?.get(journeyStopsCountKey)
            ?.takeIf { it > 0 }
    }

    suspend fun clearTrackedTrip(): Any? {
        return dataStore.edit(
            ClearTrackedTripEdit(2, null, 4)
        )
    }

    suspend fun saveTrackedTrip(
        tripId: String?,
        routeId: String?,
        endStopId: String?,
        startStopId: String?,
        journeyStopsCount: Int?,
        trackedStopsCount: Int?,
        startedAt: Instant?
    ): Any? {
        // The arguments, nulls included, go unchanged into SettingsWriteContinuation, which runs
        // as the edit transform.
        return dataStore.edit(
            SettingsWriteContinuation(
                tripId,
                routeId,
                endStopId,
                startStopId,
                journeyStopsCount,
                trackedStopsCount,
                startedAt,
                null,
                0
            )
        )
    }

    suspend fun getTrackedStopsCount(tripId: String): Int? {
        val snapshot = dataStore.data.first()
        // Same trip guard as getJourneyStopsCount, so a count saved for an earlier trip never
        // leaks into a new one.
        return snapshot.takeIf { it[journeyTripIdKey] == tripId }
            ?.get(trackedStopsCountKey)
            ?.takeIf { it > 0 }
    }

    companion object {
        /**
         * Kept in the companion so every instance and Context share one DataStore for this file
         * name; the library allows only one active instance per file in a process.
         */
        val dataStoreDelegate = preferencesDataStore("trip-tracker")
        private val Context.tripTrackerDataStore: DataStore<Preferences> by dataStoreDelegate
        val tripIdKey: Preferences.Key<String> = stringPreferencesKey("tracked_trip_id")
        val tripRouteIdKey: Preferences.Key<String> = stringPreferencesKey("tracked_trip_route_id")
        val tripEndStopIdKey: Preferences.Key<String> = stringPreferencesKey("tracked_trip_end_stop_id")
        val tripStartStopIdKey: Preferences.Key<String> = stringPreferencesKey("tracked_trip_start_stop_id")
        val tripTimestampKey: Preferences.Key<Long> = longPreferencesKey("tracked_trip_timestamp")
        val tripCurrentStopIdKey: Preferences.Key<String> = stringPreferencesKey("tracked_trip_current_stop_id")
        val journeyStopsCountKey: Preferences.Key<Int> = intPreferencesKey("tracked_trip_journey_stops_count")
        val journeyTripIdKey: Preferences.Key<String> = stringPreferencesKey("tracked_trip_journey_trip_id")
        val trackedStopsCountKey: Preferences.Key<Int> = intPreferencesKey("tracked_trip_tracked_stops_count")

        /**
         * Missing and empty values both give null, so callers cannot tell them apart.
         */
        fun readNonEmptyString(
            preferences: Preferences,
            key: Preferences.Key<String>
        ): String? = preferences.get(key)?.takeIf { it.isNotEmpty() }
    }
}
