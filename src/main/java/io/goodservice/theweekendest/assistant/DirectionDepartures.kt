package io.goodservice.theweekendest.assistant

/**
 * The nested list is converted element by element through $DepartureFactory.
 */
internal data class DirectionDepartures(
    /** Direction header */
    val header: String,
    /** Departures for this direction */
    val departures: ArrayList<Departure>,
)
