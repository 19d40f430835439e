package T0

/** Bridge for the renamed `UriHandler` type. */
typealias m0_2 = androidx.compose.ui.platform.UriHandler
