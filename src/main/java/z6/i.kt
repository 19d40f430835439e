package z6

/** Bridge for the renamed `kotlin.LazyThreadSafetyMode`. */
typealias i = LazyThreadSafetyMode
