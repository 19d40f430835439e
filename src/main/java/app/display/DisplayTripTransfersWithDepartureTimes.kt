/*
 * Splits transfer departures into separate north and south route lists.
 */
package app.display

data class DisplayTripTransfersWithDepartureTimes(
    val northRoutes: List<DisplayRouteWithDepartureTimes>,
    val southRoutes: List<DisplayRouteWithDepartureTimes>,
)
