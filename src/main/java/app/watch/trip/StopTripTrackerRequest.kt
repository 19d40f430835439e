/*
 * A single tripId string, using the plugin-generated serializer rather than a hand-written one.
 */
package app.watch.trip

import kotlinx.serialization.Serializable

@Serializable
data class StopTripTrackerRequest(
    val tripId: String,
)
