package V1

/** Bridge for the renamed `androidx.datastore.preferences.core.Preferences`. */
typealias b_2 = androidx.datastore.preferences.core.Preferences
