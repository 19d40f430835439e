/*
 * Holds a tracked trip's identifiers and timestamp, and any of them may be null.
 */
package app.settings

import o7.p_2

data class TrackedTripSettings(
    val id: String?,
    val routeId: String?,
    val endStopId: String?,
    val startStopId: String?,
    val timestamp: p_2?
)
