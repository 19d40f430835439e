/*
 * Holds the single results string decoded from a reply body.
 */
package app.model2

import kotlinx.serialization.Serializable

@Serializable(with = app.model2.TripTrackerCreateResponseSerializer::class)
data class TripTrackerCreateResponse(
    val results: String
)
