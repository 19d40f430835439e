/*
 * Reads three boolean flags from the shared watch-sync DataStore, each as a Flow that treats an
 * absent key as false. waitForSync reads the premium flag inside an edit block, which runs in turn
 * with the store's other edits, and returns null when the key was never written.
 */
package app.watch.trip

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal class WatchSyncStore(
    private val context: Context,
) {
    /**
     * Each flow maps the whole preferences snapshot, so it may emit the same value again when an
     * unrelated key changes.
     */
    val hasPremiumAccess: Flow<Boolean> = WatchDataStore.getDataStore(context).data.map {
        it[WatchSyncStore.hasPremiumAccessKey] ?: false
    }

    val notificationPermissionRequested: Flow<Boolean> = WatchDataStore.getDataStore(context).data.map {
        it[WatchSyncStore.notificationPermissionRequestedKey] ?: false
    }

    val notificationPermissionDenied: Flow<Boolean> = WatchDataStore.getDataStore(context).data.map {
        it[WatchSyncStore.notificationPermissionDeniedKey] ?: false
    }

    /**
     * Unlike hasPremiumAccess, the result keeps an absent key as null, which lets callers tell an
     * unset flag from false.
     */
    suspend fun waitForSync(): Boolean? {
        var premiumAccess: Boolean? = null
        WatchDataStore.getDataStore(context).edit { preferences ->
            premiumAccess = preferences[WatchSyncStore.hasPremiumAccessKey]
        }
        return premiumAccess
    }

    companion object {
        @JvmField internal val hasPremiumAccessKey: Preferences.Key<Boolean> = booleanPreferencesKey("has_premium_access")
        @JvmField internal val notificationPermissionRequestedKey: Preferences.Key<Boolean> = booleanPreferencesKey("notification_permission_requested")
        @JvmField internal val notificationPermissionDeniedKey: Preferences.Key<Boolean> = booleanPreferencesKey("notification_permission_denied")
    }
}
