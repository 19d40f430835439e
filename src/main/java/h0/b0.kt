package h0

/** Bridge for the renamed `MutableIntState` type. */
typealias b0 = androidx.compose.runtime.MutableIntState
