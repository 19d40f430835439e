/*
 * Describes one trip for display: its route, delay and assignment flags, arrival and next-stop
 * times as Instants, and next-stop and destination ids and names.
 */
package app.display

import kotlinx.datetime.Instant

data class DisplayTrip(
    val id: String,
    val route: DisplayRoute,
    val isDelayed: Boolean,
    val isAssigned: Boolean,
    val arrivalTime: Instant,
    val trackLabel: String?,
    val delayedTime: Int,
    val scheduleDiscrepancy: Int,
    val prevStopId: String?,
    val nextStopArrivalTime: Instant,
    val nextStopId: String,
    val nextStopName: String,
    val destinationId: String,
    val destinationName: String,
)
