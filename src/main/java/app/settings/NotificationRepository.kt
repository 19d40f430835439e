package app.settings

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import app.map.PreferenceFlow
import app.time.Timestamp

/**
 * Repository for managing notification-related preferences.
 * 
 * Stores the trip, route, stop, ETA and timestamp of the tracked notification.
 */
class NotificationRepository(private val context: Context) {
    companion object {

        /**
         * One DataStore per process for "notifications"; all repository instances write to the
         * same file.
         */
        private val Context.dataStore by preferencesDataStore(name = notificationStoreName)

        /**
         * Preferences file name for notification settings.
         */
        internal const val notificationStoreName = "notifications"

        private val tripIdKey = stringPreferencesKey("notification_trip_id")
        private val routeIdKey = stringPreferencesKey("notification_route_id")
        private val stopIdKey = stringPreferencesKey("notification_stop_id")
        private val etaToNotifyKey = intPreferencesKey("notification_eta_to_notify")
        private val timestampKey = longPreferencesKey("notification_timestamp")
    }

    val tripIdFlow = PreferenceFlow(context.dataStore.data, 7)

    val routeIdFlow = PreferenceFlow(context.dataStore.data, 8)

    val stopIdFlow = PreferenceFlow(context.dataStore.data, 9)
    val etaToNotifyFlow = PreferenceFlow(context.dataStore.data, 10)

    val timestampFlow = PreferenceFlow(context.dataStore.data, 11)


    /**
     * Null removes the key, so readers see it as unset rather than as a stored value.
     */
    suspend fun setEtaToNotify(eta: Int?) = context.dataStore.edit {
        if (eta == null) {
            it.remove(etaToNotifyKey)
        } else {
            it[etaToNotifyKey] = eta
        }
    }

    /**
     * Each setter is its own edit. Setting trip, route and stop one after another lets a reader
     * see some updated and others not yet. Null clears a value: it is stored as "" (or a 0
     * timestamp), which the readers treat as unset.
     */
    suspend fun setTripId(tripId: String?) = context.dataStore.edit {
        it[tripIdKey] = tripId ?: ""
    }
    
    suspend fun setRouteId(routeId: String?) = context.dataStore.edit {
        it[routeIdKey] = routeId ?: ""
    }

    /**
     * Kept as a Long in epoch milliseconds, so millisecond precision survives the round trip.
     */
    suspend fun setTimestamp(timestamp: Timestamp?) = context.dataStore.edit {
        it[timestampKey] = timestamp?.toEpochMilliseconds() ?: 0L
    }

    suspend fun setStopId(stopId: String?) = context.dataStore.edit {
        it[stopIdKey] = stopId ?: ""
    }


}
