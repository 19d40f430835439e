/*
 * Describes one train: route names and colors, heading, a Point location, a LineString path and
 * the stops before and after it.
 */
package app.model3

import com.mapbox.geojson.LineString
import com.mapbox.geojson.Point

data class TrainPosition(
    val id: String,
    val routeId: String,
    val routeName: String,
    val routeColor: String,
    val textColor: String,
    val bearing: Double,
    val direction: Direction,
    val isDelayed: Boolean,
    val location: Point,
    val prevStopId: String,
    val nextStopId: String,
    val path: LineString,
    val distanceTraveled: Double
) {
    /**
     * Joins the stop ids with >, so prevStopId A1 and nextStopId B2 give A1>B2; the reverse pair
     * gives B2>A1, a different key.
     */
    fun stopPairKey(): String {
        return "${prevStopId}>${nextStopId}"
    }
}
