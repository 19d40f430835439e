/*
 * Finishes the route-status widget configure screen: invoking it calls onConfigured and returns
 * Unit.
 */
package collections

import functions.Action0
import io.goodservice.theweekendest.widget.RouteStatusWidgetConfigureActivity

/** The route-status widget configure screen's "done" (kind 16). */
class RouteCallback(private val kind: Int, private val activity: RouteStatusWidgetConfigureActivity) : Action0 {
    override fun invoke(): Any {
        activity.onConfigured()
        return Unit
    }
}
