/*
 * Holds one train's map position, segment, next stop id, distance and track line.
 */
package app.billing

import com.mapbox.geojson.LineString
import com.mapbox.geojson.Point

data class DrawnTrain(
    val location: Point,
    val segment: String,
    val nextStopId: String,
    val distance: Double,
    val track: LineString
)
