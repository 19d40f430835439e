/*
 * Describes a latitude and longitude box, plus a minimum movement distance, for train animation.
 */
package app.billing

import com.mapbox.geojson.Point

internal data class TrainAnimationViewport(
    val minLatitude: Double,
    val maxLatitude: Double,
    val minLongitude: Double,
    val maxLongitude: Double,
    val minMovementMeters: Double
) {
    /**
     * Both ranges are inclusive, so a point on an edge counts as inside; minMovementMeters plays
     * no part in the check.
     */
    fun contains(point: Point): Boolean {
        val latitude = point.latitude()
        val longitude = point.longitude()
        return latitude in minLatitude..maxLatitude && longitude in minLongitude..maxLongitude
    }
}
