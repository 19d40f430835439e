package t2

/** Bridge for the renamed `NavHostController`. */
typealias B_2 = androidx.navigation.NavHostController
