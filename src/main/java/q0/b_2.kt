package q0

/** Bridge for the renamed `SaverScope`. */
typealias b_2 = androidx.compose.runtime.saveable.SaverScope
