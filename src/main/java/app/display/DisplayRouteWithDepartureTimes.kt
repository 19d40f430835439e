/*
 * Adds a destination, next departures and an optional transfer direction to a route's display
 * fields, keeping id and routeId separate.
 */
package app.display

import app.model3.RouteTransferDirection

data class DisplayRouteWithDepartureTimes(
    val id: String,
    val routeId: String,
    val name: String,
    val color: String,
    val textColor: String,
    val alternateName: String?,
    val destinationName: String,
    val nextDepartureTimes: List<DisplayUpcomingTrip>,
    val transferDirection: RouteTransferDirection?
)
