/*
 * Same ids as the request minus gtfsStopId, plus an optional setAt Long defaulting to null.
 */
package app.watch.trip

import kotlinx.serialization.Serializable

@Serializable(with = ArrivalNotificationStateSerializer::class)
data class ArrivalNotificationState(
    val tripId: String,
    val routeId: String,
    val stopId: String,
    val etaToNotify: Int,
    val setAt: Long? = null,
)
