/*
 * Carries the nearest stations with their departure times and an optional lastPolled value.
 */
package app.billing

import app.display.DisplayStationWithDepartureTimes
import o7.p_2

data class NearestStationsUiState(
    val nearestStations: List<DisplayStationWithDepartureTimes>,
    val lastPolled: p_2?
)
