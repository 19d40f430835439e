package app.model3

/**
 * Service at a station: the routes running north, south and otherwise, whether any is delayed,
 * and whether transfers are available.
 */
data class StationService(
    val northRoutes: Set<String>,
    val southRoutes: Set<String>,
    val otherRoutes: Set<String>,
    val hasDelays: Boolean,
    val hasTransfers: Boolean,
)
