package vector

import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode

/**
 * Bridge for the readable name `vector.PathCommands`: a `PathBuilder` (the constructor's two arguments
 * are the compiled default-constructor marker) with the commands the icon files call; `commands` is
 * its node list.
 */
class PathCommands(@Suppress("UNUSED_PARAMETER") mask: Int, @Suppress("UNUSED_PARAMETER") marker: Boolean) {
    private val builder = PathBuilder()

    val commands: List<PathNode> get() = builder.nodes

    fun moveTo(x: Float, y: Float) = builder.moveTo(x, y)
    fun lineTo(x: Float, y: Float) = builder.lineTo(x, y)
    fun curveTo(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) = builder.curveTo(x1, y1, x2, y2, x3, y3)
    fun relativeLineTo(dx: Float, dy: Float) = builder.lineToRelative(dx, dy)
    fun relativeHorizontalLineTo(dx: Float) = builder.horizontalLineToRelative(dx)
    fun relativeVerticalLineTo(dy: Float) = builder.verticalLineToRelative(dy)
    fun relativeCurveTo(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float) =
        builder.curveToRelative(dx1, dy1, dx2, dy2, dx3, dy3)
    fun relativeSmoothCurveTo(dx1: Float, dy1: Float, dx2: Float, dy2: Float) = builder.reflectiveCurveToRelative(dx1, dy1, dx2, dy2)
    fun closePath() = builder.close()
}
