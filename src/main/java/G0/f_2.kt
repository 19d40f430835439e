package G0

/** Bridge for the renamed `ImageVector` type. */
typealias f_2 = androidx.compose.ui.graphics.vector.ImageVector
