package Q0

/** Bridge for the renamed `MeasurePolicy`. */
typealias I_2 = androidx.compose.ui.layout.MeasurePolicy
