/*
 * Pairs an id and a DisplayStation with one Instant time.
 */
package app.display

import kotlinx.datetime.Instant

data class DisplayTripPastStop(
    val id: String,
    val station: DisplayStation,
    val time: Instant,
)
