package G0

/** Bridge for the renamed `PathNode.MoveTo(x, y)`. */
typealias o = androidx.compose.ui.graphics.vector.PathNode.MoveTo
