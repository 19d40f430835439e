package app.model3

/**
 * routing and coordinates are untyped Any? lists, so callers must cast their entries.
 */
data class OffsetLinePath(
    val routing: List<Any?>,
    val coordinates: List<Any?>,
    val offset: Double,
    val startIndex: Int,
)
