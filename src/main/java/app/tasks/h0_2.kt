package app.tasks

/** Bridge for the renamed `CompositionLocalMap` type. */
typealias h0_2 = androidx.compose.runtime.CompositionLocalMap
