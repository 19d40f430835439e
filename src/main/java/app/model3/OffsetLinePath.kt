package app.model3

import com.mapbox.geojson.Point

/**
 * A piece of a route's drawn path with one offset; startIndex is the path index of its first
 * point.
 */
data class OffsetLinePath(
    val routing: List<String>,
    val coordinates: List<Point>,
    val offset: Double,
    val startIndex: Int,
)
