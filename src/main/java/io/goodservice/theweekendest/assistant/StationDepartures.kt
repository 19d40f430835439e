package io.goodservice.theweekendest.assistant

/**
 * Property names double as keys in $StationDeparturesFactory, so a rename must be mirrored there.
 */
internal data class StationDepartures(
    /** Display name of the station */
    val stationName: String,
    /** Borough of the station */
    val borough: String,
    /** Departures grouped by direction */
    val directions: ArrayList<DirectionDepartures>,
    /** Detailed station summary, including all directions. */
    val summary: String,
    /** Direct link to the station's page */
    val url: String,
)
