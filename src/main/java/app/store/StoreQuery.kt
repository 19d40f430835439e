package app.store

/** Bridge for the readable name `app.store.StoreQuery`: Compose's SaverScope (what a Saver saves through). */
typealias StoreQuery = androidx.compose.runtime.saveable.SaverScope
