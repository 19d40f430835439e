package Q0

/** Bridge for the renamed `IntSize` (boxed where the compiled form passes it as an object). */
typealias r_2 = androidx.compose.ui.unit.IntSize
