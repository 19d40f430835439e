/*
 * Paints a route marker into the Compose DrawScope passed as the untyped receiver. It draws a
 * filled circle in the route color, ringed in the text color when showOutline is set, or, given an
 * orientation, a half-disc with no outline.
 */
package app.transit2

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import app.display.DisplayRoute
import app.model3.Direction
import app.ui.parseColorHex

class DirectionalMarkerPainter(val routeStyle: DisplayRoute, val orientation: Direction?, val showOutline: Boolean) : (Any?) -> Any? {
  override fun invoke(receiver: Any?): Any? {
    val drawScope = receiver as DrawScope

    val routeColor = parseColorHex(routeStyle.color)
    val outlineColor = parseColorHex(routeStyle.textColor)

    if (orientation == null) {
      // Fill
      drawScope.drawCircle(routeColor)

      if (showOutline) {
        // Outline
        drawScope.drawCircle(
          outlineColor,
          style = Stroke(width = 2.0f),
        )
      }
    } else {
      // Half circle: the upper half for north, the lower half otherwise
      val angle = if (orientation == Direction.NORTH) 180f else 0f
      // On a 40 by 20 area the arc's bounding square is 20 by 20 at the top-left, so the half-disc
      // is not centered horizontally the way the circle is.
      val size = drawScope.size.minDimension
      drawScope.drawArc(
        routeColor,
        startAngle = angle,
        sweepAngle = 180f,
        useCenter = true,
        topLeft = Offset(0f, 0f),
        size = Size(size, size),
      )
    }
    return Unit
  }
}
