package t0

/** Bridge for the renamed `Modifier` type. */
typealias t_2 = androidx.compose.ui.Modifier
