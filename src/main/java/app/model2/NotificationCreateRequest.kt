/*
 * Wraps a Notification under the single key "notification".
 */
package app.model2

import kotlinx.serialization.Serializable

@Serializable(with = app.model2.NotificationCreateRequestSerializer::class)
data class NotificationCreateRequest(
    val notification: Notification
)
