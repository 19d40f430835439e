package app.billing

import o7.p_2

/**
 * Pairs the nearest-station list with lastPolled, which may be null.
 */
data class NearestStationsUiState(
    val nearestStations: List<TransitService.NearestStation>,
    val lastPolled: p_2?
)
