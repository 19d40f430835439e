package app.model3

import kotlinx.serialization.Serializable

/**
 * Only the two nullable fields may be missing from the JSON. Decoding fails if any other field is
 * absent.
 */
@Serializable
data class APITrip(
    val id: String,
    val interval: String,
    val stops: Map<String, String>,
    val tracks: Map<String, String>,
    val lastStopMade: String? = null,
    val lastStopDepartureTime: Long? = null,
    val isDelayed: Boolean,
    val isAssigned: Boolean,
    val scheduleDiscrepancy: Int,
    val delayedTime: Int,
    val routingId: String
)
