package L

/** Bridge for the renamed `PaddingValues` type. */
typealias d0_2 = androidx.compose.foundation.layout.PaddingValues
