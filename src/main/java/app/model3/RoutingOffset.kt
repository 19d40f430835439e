package app.model3

/**
 * Where a stop lies on an offset path: its position among the path's stations (order) and the
 * index of its point in the path (pointIndex).
 */
data class RoutingOffset(val order: Int, val pointIndex: Int)
