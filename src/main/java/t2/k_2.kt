package t2

/** Bridge for the renamed `NavBackStackEntry`. */
typealias k_2 = androidx.navigation.NavBackStackEntry
