package graphics

/** Bridge for the renamed Compose `ImageVector`. */
typealias IconImage = androidx.compose.ui.graphics.vector.ImageVector
