package L

/** Bridge for the renamed `RowScope` type. */
typealias l0_2 = androidx.compose.foundation.layout.RowScope
