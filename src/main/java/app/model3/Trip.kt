/*
 * Trip record that, unlike APITrip, keeps stops as a StopTime list, has routeId and direction in
 * place of routingId, and types the departure time as o7.p_2.
 */
package app.model3

data class Trip(
    val id: String,
    val interval: String,
    val routeId: String,
    val direction: Direction,
    val stops: List<StopTime>,
    val tracks: Map<String, String>,
    val lastStopMade: String?,
    val lastStopDepartureTime: o7.p_2?,
    val isDelayed: Boolean,
    val isAssigned: Boolean,
    val scheduleDiscrepancy: Int,
    val delayedTime: Int,
)
