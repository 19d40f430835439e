package model

import A0.r_2
import app.model3.Route
import app.model3.RouteStatus

/**
 * The sections of the line-status list, in the order they are shown: each line goes under the
 * section of its status. A section without a colour takes the theme's primary colour.
 */
enum class RouteCategory(val title: String, val color: r_2?) {
    DELAYS("Delays", r_2(s6.b_2.a)),
    NO_SERVICE("No Service", r_2(s6.b_2.a)),
    SERVICE_CHANGES("Service Changes", r_2(s6.b_2.c)),
    NOT_GOOD("Not Good", r_2(s6.a_2.d3)),
    GOOD_SERVICE("Good Service", r_2(s6.b_2.e)),
    NOT_SCHEDULED("Not Scheduled", null);

    companion object {
        /** The section of a line with [status]: partial service counts as a service change, slow service as not good, no data as not scheduled. */
        fun of(status: RouteStatus): RouteCategory = when (status) {
            RouteStatus.DELAY -> DELAYS
            RouteStatus.NO_SERVICE -> NO_SERVICE
            RouteStatus.SERVICE_CHANGE, RouteStatus.PARTIAL_SERVICE -> SERVICE_CHANGES
            RouteStatus.SLOW, RouteStatus.NOT_GOOD -> NOT_GOOD
            RouteStatus.GOOD_SERVICE -> GOOD_SERVICE
            RouteStatus.NOT_SCHEDULED, RouteStatus.NO_DATA -> NOT_SCHEDULED
        }

        /** [routes] by section, sections in list order and only those holding a line; lines keep their order. */
        fun group(routes: Collection<Route>): LinkedHashMap<RouteCategory, List<Route>> {
            val byCategory = routes.groupBy { of(it.status) }
            return entries.filter { it in byCategory }.associateWithTo(LinkedHashMap()) { byCategory.getValue(it) }
        }
    }
}
