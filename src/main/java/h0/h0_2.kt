package h0

/** Bridge for the renamed `CompositionLocalMap` type ([o.m] returns it). */
typealias h0_2 = androidx.compose.runtime.CompositionLocalMap
