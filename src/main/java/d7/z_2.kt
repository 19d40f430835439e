package d7

/** Bridge for the renamed `CoroutineScope`. */
typealias z_2 = kotlinx.coroutines.CoroutineScope
