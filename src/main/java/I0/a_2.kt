package I0

/** Bridge for the renamed Compose `HapticFeedback`. */
typealias a_2 = androidx.compose.ui.hapticfeedback.HapticFeedback
