package app.model3

/**
 * A segment of a route between two stops.
 */
data class RouteSegment(
    val fromStopId: String,
    val toStopId: String,
    val coordinates: List<*>
)
