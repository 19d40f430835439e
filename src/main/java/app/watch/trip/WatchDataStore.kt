/*
 * Gives every caller the same preferences DataStore named watch-sync, which the delegate on the
 * Context extension below creates lazily.
 */
package app.watch.trip

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

internal object WatchDataStore {
    fun getDataStore(context: Context): DataStore<Preferences> = context.dataStore
}

private val Context.dataStore by preferencesDataStore(
    name = "watch-sync",
)
