package T0

/** Bridge for the renamed `UriHandler` type (the station menu opens the maps link with it). */
typealias d0_2 = androidx.compose.ui.platform.UriHandler
