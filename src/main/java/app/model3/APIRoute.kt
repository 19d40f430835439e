/*
 * Serializable wire form of one route: ids, colors, a status, and per-direction maps of delays,
 * irregularities, service changes, routings and trips. Each routing is a list of stop-id lists,
 * and fields with defaults may be absent from the input.
 */
package app.model3

import kotlinx.serialization.Serializable

@Serializable
data class APIRoute(
    val id: String,
    val name: String,
    val color: String,
    val textColor: String?,
    val alternateName: String? = null,
    val status: RouteStatus,
    val delays: Map<Direction, Delay>? = emptyMap(),
    val serviceIrregularities: Map<Direction, List<ServiceIrregularity>>? = emptyMap(),
    val serviceChanges: Map<ServiceDirection, List<ServiceChange>>? = emptyMap(),
    val actualRoutings: Map<Direction, List<List<String>>> = emptyMap(),
    val scheduledRoutings: Map<Direction, List<List<String>>> = emptyMap(),
    val trips: Map<Direction, List<APITrip>> = emptyMap(),
    val additionalTripsOnSharedTracks: List<APITrip>? = emptyList()
)
