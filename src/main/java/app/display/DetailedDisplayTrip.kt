/*
 * Holds one trip's display data: route, direction, delay flags and timings, and upcoming and past
 * stops in separate lists.
 */
package app.display

import app.model3.Direction

data class DetailedDisplayTrip(
    val id: String,
    val interval: String,
    val route: DisplayRoute,
    val direction: Direction,
    val isDelayed: Boolean,
    val isAssigned: Boolean,
    val delayedTime: Int,
    val scheduleDiscrepancy: Int,
    val destinationName: String,
    val stops: ArrayList<DisplayTripStop>,
    val pastStops: ArrayList<DisplayTripPastStop>
)
