package t2

/** Bridge for the renamed `NavGraphBuilder`. */
typealias z_2 = androidx.navigation.NavGraphBuilder
