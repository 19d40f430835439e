/*
 * Resolves a Preferences DataStore for a Context by calling getValue on MapPrefs.dataStoreDelegate
 * directly, with the context as receiver.
 */
package app.settings

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import kotlin.jvm.internal.PropertyReference1Impl
import kotlin.reflect.KProperty

class DataStoreProvider {
    fun getDataStore3(context: Context): DataStore<Preferences> {
        return MapPrefs.dataStoreDelegate.getValue(context, dataStoreDelegates[0])
    }

    companion object {
        /**
         * A hand-built reference to a dataStore property, supplied as the KProperty argument that
         * a delegated property would otherwise pass.
         */
        private val dataStoreDelegates: Array<KProperty<*>> = arrayOf(
            PropertyReference1Impl(
                DataStoreProvider::class,
                "dataStore",
                "getDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;"
            )
        )
    }
}
