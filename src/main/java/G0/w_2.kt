package G0

/** Bridge for the renamed `PathNode.RelativeLineTo(dx, dy)`. */
typealias w_2 = androidx.compose.ui.graphics.vector.PathNode.RelativeLineTo
