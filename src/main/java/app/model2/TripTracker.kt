/*
 * Serializable record of one tracked trip: route, trip, device token, environment and optional
 * start and end stops.
 */
package app.model2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("io.goodservice.theweekendest.data.TripTracker")
data class TripTracker(
    val routeId: String,
    val tripId: String,
    val deviceToken: String,
    val env: String,
    val endStopId: String?,
    val startStopId: String?
) {
    /**
     * Lets callers leave out the environment, which is then always set to "production".
     */
    constructor(
        routeId: String,
        tripId: String,
        deviceToken: String,
        endStopId: String?,
        startStopId: String?
    ) : this(routeId, tripId, deviceToken, "production", endStopId, startStopId)
}
