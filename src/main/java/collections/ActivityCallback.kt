package collections

import functions.ContentBuilder
import io.goodservice.theweekendest.widget.StationWidgetConfigureActivity

/**
 * The station widget configure screen's "done" (kind 12): its argument tells whether the widget
 * shows the nearest stations and so needs the location.
 */
class ActivityCallback(private val kind: Int, private val activity: StationWidgetConfigureActivity) : ContentBuilder {
    override fun invoke(needsLocation: Any?): Any {
        activity.onConfigured(needsLocation as Boolean)
        return Unit
    }
}
