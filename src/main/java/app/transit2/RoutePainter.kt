package app.transit2

import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.withTransform
import app.display.DisplayRoute
import app.display.DisplayUpcomingTrip
import app.settings.ReminderTimeBasis
import app.ui.parseColorHex
import kotlinx.datetime.Instant
import widget.WidgetTime

/**
 * caseIndex picks the variant: 0 and 1 need a DisplayRoute target and a DrawScope receiver, and
 * any other value needs a ReminderTimeBasis target and a WidgetTime receiver and returns the
 * formatted ETA.
 */
class RoutePainter(val selected: Boolean, val target: Any, val caseIndex: Int) : (Any?) -> Any? {
  /**
   * This constructor always builds variant 0.
   */
  constructor(routeStyle: DisplayRoute, selected: Boolean) : this(selected, routeStyle, 0)

  override fun invoke(receiver: Any?): Any? {
    when (caseIndex) {
      0 -> {
        val routeStyle = target as DisplayRoute
        val drawScope = receiver as DrawScope
        val pivot = drawScope.center
        // Transform around the center before drawing
        // A square turned a quarter right angle: the diamond of an express route.
        drawScope.withTransform({ rotate(45f, pivot) }) {
          // Fill with the route color
          drawRect(parseColorHex(routeStyle.color))

          // The outline is drawn only for the selected route.
          if (selected) {
            drawRect(
              parseColorHex(routeStyle.textColor),
              style = Stroke(width = 2.0f),
            )
          }
        }
        return Unit
      }

      1 -> {
        val routeStyle = target as DisplayRoute
        val drawScope = receiver as DrawScope

        // Solid fill using route color
        if (selected) {
          val pivot = drawScope.center
          drawScope.withTransform({ rotate(45f, pivot) }) {
            drawRect(parseColorHex(routeStyle.color))
          }
        } else {
          // The unselected shape is a plain circle drawn without the transform.
          drawScope.drawCircle(parseColorHex(routeStyle.color))
        }
        return Unit
      }

      else -> {
        val timeBasis = target as ReminderTimeBasis
        val widgetState = receiver as WidgetTime
        // The trip is built only to reuse formatEta; selected adds the tilde of an approximate
        // time, and the time basis picks minutes or clock time.
        val tempTrip =
          DisplayUpcomingTrip(
            "",
            widgetState.isAssigned,
            widgetState.isDelayed,
            Instant.fromEpochSeconds(widgetState.epochSeconds),
          )
        return tempTrip.formatEta(addTildeForApprox = selected, etaFormat = timeBasis)
      }
    }
  }
}
