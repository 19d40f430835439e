package z6

/** Bridge for the renamed `kotlin.Lazy`, holding any value. */
typealias h_2 = Lazy<Any?>
