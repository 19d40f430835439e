package y0

/** Bridge for the renamed `FocusRequester`. */
typealias p_2 = androidx.compose.ui.focus.FocusRequester
