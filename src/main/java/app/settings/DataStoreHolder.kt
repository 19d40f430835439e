package app.settings

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

object DataStoreHolder {
    /**
     * Reuses TripTrackerRepository's delegate instead of declaring its own file.
     */
    val Context.dataStore: DataStore<Preferences> by TripTrackerRepository.dataStoreDelegate
}
