package L

/** Bridge for the renamed column measure policy type ([q_2] returns it). */
typealias s_2 = androidx.compose.ui.layout.MeasurePolicy
