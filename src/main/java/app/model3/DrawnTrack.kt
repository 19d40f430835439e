package app.model3

import com.mapbox.geojson.Point

/**
 * A track as drawn: its points, the offset of each piece between two points, and for each track
 * point the index of its drawn point.
 */
data class DrawnTrack(
    val points: List<Point>,
    val offsets: List<Double>,
    val trackPointIndices: List<Int>
) {
}
