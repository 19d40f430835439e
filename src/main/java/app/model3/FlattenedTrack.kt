package app.model3

import com.mapbox.geojson.Point

/**
 * One route's routing laid out as a track: its points, the edges between them with their
 * direction, cumulative distances, the stations on it, and per-edge offsets and route counts.
 */
data class FlattenedTrack(
    val routeId: String,
    val routing: List<String>,
    val points: List<Point>,
    val edges: List<TrackEdge>,
    val edgeDirections: List<Double>,
    val distances: List<Double>,
    val stations: List<TrackStation>,
    val edgeOffsets: List<Double>,
    val edgeRouteCounts: List<Int>,
)
