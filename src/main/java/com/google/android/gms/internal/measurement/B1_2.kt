package com.google.android.gms.internal.measurement

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit

/**
 * Bridge for an R8-merged holder of library statics under a renamed name. Each member is the
 * library function its callers use.
 */
object B1_2 {
    // ---- DataStore (widgets) ----

    /** `DataStore<Preferences>.edit(transform)`; the transform is an edit lambda taking the prefs. */
    @JvmStatic
    suspend fun v(store: DataStore<Preferences>, transform: suspend (MutablePreferences) -> Any?): Preferences =
        store.edit { transform(it) }
}
