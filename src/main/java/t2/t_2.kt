package t2

/** Bridge for the renamed `NavDeepLink` (built from its URI pattern). */
typealias t_2 = androidx.navigation.NavDeepLink
