/*
 * Data class of four string ids and one Int, encoded and decoded through
 * ArrivalNotificationRequestSerializer.
 */
package app.watch.trip

import kotlinx.serialization.Serializable

@Serializable(with = ArrivalNotificationRequestSerializer::class)
internal data class ArrivalNotificationRequest(
    val tripId: String,
    val routeId: String,
    val stopId: String,
    val gtfsStopId: String,
    val etaToNotify: Int,
)
