/*
 * Checks how RouteCategory.of maps each RouteStatus to a section, and how group splits a list of
 * routes into sections.
 */
package model

import app.model3.Route
import app.model3.RouteStatus
import org.junit.Assert.assertEquals
import org.junit.Test

/** Which section of the line-status list a line goes under. */
class RouteCategoryTest {
    /**
     * Passes the id for the first two fields and fills the rest with fixed colors and empty
     * collections, so only the status differs between routes.
     */
    private fun route(id: String, status: RouteStatus) = Route(
        id, id, "#000000", "#FFFFFF", null, status, emptyMap(), LinkedHashMap(), LinkedHashMap(), emptyMap(), emptyMap(), LinkedHashMap(), emptyList<Any>(),
    )

    @Test
    fun eachStatusHasItsSection() {
        // Section names do not follow status names: PARTIAL_SERVICE goes under SERVICE_CHANGES,
        // SLOW under NOT_GOOD, NO_DATA under NOT_SCHEDULED.
        assertEquals(RouteCategory.DELAYS, RouteCategory.of(RouteStatus.DELAY))
        assertEquals(RouteCategory.SERVICE_CHANGES, RouteCategory.of(RouteStatus.PARTIAL_SERVICE))
        assertEquals(RouteCategory.NOT_GOOD, RouteCategory.of(RouteStatus.SLOW))
        assertEquals(RouteCategory.NOT_SCHEDULED, RouteCategory.of(RouteStatus.NO_DATA))
    }

    @Test
    fun sectionsComeInListOrderWithOnlyTheirOwnLinesInTheGivenOrder() {
        val routes = listOf(
            route("A", RouteStatus.GOOD_SERVICE), route("B", RouteStatus.DELAY),
            route("C", RouteStatus.GOOD_SERVICE), route("D", RouteStatus.SERVICE_CHANGE),
        )
        val sections = RouteCategory.group(routes)
        // Keys follow RouteCategory's own order, not first-seen order: A came first, yet
        // GOOD_SERVICE is last. Sections with no routes are absent altogether.
        assertEquals(listOf(RouteCategory.DELAYS, RouteCategory.SERVICE_CHANGES, RouteCategory.GOOD_SERVICE), sections.keys.toList())
        // Within a section, routes keep their input order.
        assertEquals(listOf("A", "C"), sections.getValue(RouteCategory.GOOD_SERVICE).map { it.id })
    }
}
