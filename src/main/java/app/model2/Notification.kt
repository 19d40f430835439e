/*
 * Holds one notification's fields and is encoded by NotificationSerializer; env defaults to
 * "production" only when built in code.
 */
package app.model2

import kotlinx.serialization.Serializable

@Serializable(with = app.model2.NotificationSerializer::class)
data class Notification(
    val routeId: String,
    val tripId: String,
    val stopId: String,
    val etaToNotify: Int,
    val deviceToken: String,
    val env: String = "production"
)
