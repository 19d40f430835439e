package app.watch.sync

import android.content.Context
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import app.settings.FlagWriter
import app.watch.trip.WatchDataStore
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Launched at app launch when the system reports notifications enabled: a denial recorded in the
 * "watch-sync" store no longer holds, so it is cleared (FlagWriter variant 10).
 */
internal class NotificationInitializer(
    private val context: Context,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        WatchDataStore.getDataStore(context).edit(FlagWriter(false, null, 10) as suspend (MutablePreferences) -> Unit)
    }
}
