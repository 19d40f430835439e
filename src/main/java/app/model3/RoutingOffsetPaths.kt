/*
 * A routing with its track stations and offset paths.
 */
package app.model3

data class RoutingOffsetPaths(
    val routing: List<String>,
    val stations: List<TrackStation>,
    val paths: List<OffsetLinePath>
) {
    fun findOffsetForStop(stopId: String): RoutingOffset? {
        val canonicalId = StopIdNormalizer.canonicalId(stopId)
        // The first station matching the canonical id wins. The result holds its list position and
        // the station's own index, or is null if no station matches.
        val stopIndex = stations.indexOfFirst { it.stopId == canonicalId }
        return if (stopIndex >= 0) {
            RoutingOffset(stopIndex, stations[stopIndex].index)
        } else {
            null
        }
    }
}
