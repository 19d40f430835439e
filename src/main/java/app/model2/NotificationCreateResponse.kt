/*
 * Holds the single results string decoded from a reply body.
 */
package app.model2

import kotlinx.serialization.Serializable

@Serializable(with = app.model2.NotificationCreateResponseSerializer::class)
data class NotificationCreateResponse(
    val results: String
)
