package A0

/** Bridge for the renamed `Shape` type. */
typealias G_2 = androidx.compose.ui.graphics.Shape
