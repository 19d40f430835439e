/*
 * Wraps one TripTracker in a tripTracker field, so it serializes as a nested object.
 */
package app.model2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("io.goodservice.theweekendest.data.TripTrackerCreateRequest")
data class TripTrackerCreateRequest(
    val tripTracker: TripTracker
)
