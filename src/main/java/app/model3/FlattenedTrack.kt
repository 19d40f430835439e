package app.model3

/**
 * Every list holds unchecked Any? values, so readers must cast each entry.
 */
data class FlattenedTrack(
    val routeId: String,
    val routing: List<Any?>,
    val points: List<Any?>,
    val edges: List<Any?>,
    val edgeDirections: List<Any?>,
    val distances: List<Any?>,
    val stations: List<Any?>,
    val edgeOffsets: List<Any?>,
    val edgeRouteCounts: List<Any?>,
)
