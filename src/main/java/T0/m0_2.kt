package T0

/** Bridge for the renamed `ClipboardManager` type (the share menus copy their link with it). */
typealias m0_2 = androidx.compose.ui.platform.ClipboardManager
