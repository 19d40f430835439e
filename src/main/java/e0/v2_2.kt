package e0

/** Bridge for the renamed `SnackbarHostState` type. */
typealias v2_2 = androidx.compose.material3.SnackbarHostState
