package t0

/** Bridge for the renamed `Alignment.Vertical` type. */
typealias i = androidx.compose.ui.Alignment.Vertical
