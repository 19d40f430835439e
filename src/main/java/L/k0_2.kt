package L

/** Bridge for the renamed row measure policy type ([i0_2] returns it). */
typealias k0_2 = androidx.compose.ui.layout.MeasurePolicy
