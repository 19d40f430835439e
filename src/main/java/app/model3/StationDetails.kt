package app.model3

/**
 * Route links of a station: the routes that run on to the next and come from the previous
 * station, and the stations one can transfer to.
 */
data class StationDetails(
    val nextRouteIds: List<String>,
    val previousRouteIds: List<String>,
    val transferStationIds: List<String>,
)
