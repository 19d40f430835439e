package T0

/** Bridge for the renamed `SoftwareKeyboardController` type. */
typealias d0_2 = androidx.compose.ui.platform.SoftwareKeyboardController
