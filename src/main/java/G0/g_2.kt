package G0

import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode

/**
 * Bridge for the renamed `PathBuilder` (the constructor's arguments are the compiled default-constructor
 * marker). R8 named its commands in alphabetical order: i close, j curveTo, k curveToRelative,
 * l horizontalLineTo, m horizontalLineToRelative, n lineTo, o lineToRelative, p moveTo,
 * q reflectiveCurveTo, r reflectiveCurveToRelative, t verticalLineTo, u verticalLineToRelative;
 * `a_3` is the node list.
 */
class g_2(@Suppress("UNUSED_PARAMETER") mask: Int, @Suppress("UNUSED_PARAMETER") marker: Boolean) {
    private val builder = PathBuilder()

    val a_3: List<PathNode> get() = builder.nodes

    fun i() = builder.close()
    fun j(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) = builder.curveTo(x1, y1, x2, y2, x3, y3)
    fun k(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float) = builder.curveToRelative(dx1, dy1, dx2, dy2, dx3, dy3)
    fun l(x: Float) = builder.horizontalLineTo(x)
    fun m(dx: Float) = builder.horizontalLineToRelative(dx)
    fun n(x: Float, y: Float) = builder.lineTo(x, y)
    fun o(dx: Float, dy: Float) = builder.lineToRelative(dx, dy)
    fun p(x: Float, y: Float) = builder.moveTo(x, y)
    fun q(x1: Float, y1: Float, x2: Float, y2: Float) = builder.reflectiveCurveTo(x1, y1, x2, y2)
    fun r(dx1: Float, dy1: Float, dx2: Float, dy2: Float) = builder.reflectiveCurveToRelative(dx1, dy1, dx2, dy2)
    fun t(y: Float) = builder.verticalLineTo(y)
    fun u(dy: Float) = builder.verticalLineToRelative(dy)
}
