/*
 * Request to start tracking a trip. tripId and routeId are required; the six stop and count fields
 * default to null.
 */
package app.watch.trip

import kotlinx.serialization.Serializable

@Serializable(with = StartTripTrackerRequestSerializer::class)
data class StartTripTrackerRequest(
    val tripId: String,
    val routeId: String,
    val endStopId: String? = null,
    val startStopId: String? = null,
    val requestEndStopId: String? = null,
    val requestStartStopId: String? = null,
    val journeyStopsCount: Int? = null,
    val trackedStopsCount: Int? = null,
)
