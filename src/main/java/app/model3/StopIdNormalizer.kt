/*
 * Maps alternate station ids to a canonical id, then compares, stars and locates stations by
 * checking every id grouped under that canonical one. Each lookup goes through getRoutes, which
 * canonicalises the id first.
 */
package app.model3

object StopIdNormalizer {
    // Alternate station IDs mapped to their canonical ID.
    val aliases = mapOf("R09" to "718")

    // All IDs that belong to a canonical station.
    val routesByStation =
        mapOf("718" to listOf("718", "R09"))

    /**
     * An id with no alias comes back unchanged: "R09" gives "718", while "123" stays "123".
     */
    fun canonicalId(id: String): String = aliases[id] ?: id

    /**
     * Gives the first index in routing that holds any of the station's ids, or -1 if none does;
     * for example, "R09" with routing ["A", "718"] gives 1.
     */
    fun indexOfRoute(stationId: String, routing: List<String>): Int {
        val routes = getRoutes(stationId).toSet()
        return routing.indexOfFirst { routes.contains(it) }
    }

    fun sameStation(lhs: String, rhs: String): Boolean = canonicalId(lhs) == canonicalId(rhs)

    fun isStarred(stationId: String, starredStations: Set<String>): Boolean =
        getRoutes(stationId).any { starredStations.contains(it) }

    fun hasRoute(stationId: String, routing: List<String>): Boolean {
        val routes = getRoutes(stationId).toSet()
        return routing.any { routes.contains(it) }
    }

    /**
     * An id missing from routesByStation yields a one-element list holding its canonical id.
     */
    fun getRoutes(id: String): List<String> {
        val canonicalId = canonicalId(id)

        return routesByStation[canonicalId] ?: listOf(canonicalId)
    }
}
