package app.model3

import com.mapbox.geojson.Point
import java.util.LinkedHashMap

/**
 * nextNorth is a LinkedHashMap, so its entries keep their insertion order.
 */
data class Station(
    val id: String,
    val name: String,
    val secondaryName: String?,
    val borough: Borough,
    val location: Point,
    val bearing: Double,
    val daytimeRoutes: List<String>,
    val nextNorth: LinkedHashMap<String, String>,
    // Track shape to each neighbouring station, keyed by its id; the station file carries none,
    // so segments between stations are drawn straight.
    val paths: Map<String, List<Point>> = emptyMap(),
)
