package app.model3

import com.mapbox.geojson.Point

/**
 * A segment of a route between two stops.
 */
data class RouteSegment(
    val fromStopId: String,
    val toStopId: String,
    val coordinates: List<Point>
)
