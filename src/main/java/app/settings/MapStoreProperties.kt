package app.settings

import kotlin.jvm.internal.PropertyReference1Impl
import kotlin.reflect.KProperty

/**
 * Companion of VersionStore: holds the reference to its delegated `Context.dataStore` property,
 * which the delegate's getValue takes.
 */
class MapStoreProperties {
    companion object {
        @JvmField
        val dataStoreDelegates: Array<KProperty<*>> = arrayOf(
            PropertyReference1Impl(
                VersionStore::class,
                "dataStore",
                "getDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;"
            )
        )
    }
}
