package G0

/** Bridge for the renamed `PathNode.RelativeArcTo(horizontalEllipseRadius, verticalEllipseRadius, theta, isMoreThanHalf, isPositiveArc, dx, dy)`. */
typealias s_2 = androidx.compose.ui.graphics.vector.PathNode.RelativeArcTo
