package z6

/** Bridge for the renamed `LazyThreadSafetyMode` enum. */
typealias i = LazyThreadSafetyMode
