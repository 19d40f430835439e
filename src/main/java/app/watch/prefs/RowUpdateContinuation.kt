package app.watch.prefs

import androidx.datastore.preferences.core.MutablePreferences
import app.watch.trip.WatchSyncStore
import kotlin.coroutines.Continuation

/**
 * Edit of the "watch-sync" store that records that notification permission has been asked for,
 * so the next authorization check reports DENIED rather than NOT_DETERMINED.
 */
internal class RowUpdateContinuation(
    @Suppress("UNUSED_PARAMETER") arity: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[WatchSyncStore.notificationPermissionRequestedKey] = true
    }
}
