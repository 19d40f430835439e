package d1

/** Bridge for the renamed `TextStyle` type. */
typealias V_2 = androidx.compose.ui.text.TextStyle
