/*
 * Maps a list index to either the item itself or a key derived from it, acting as an (Int) -> Any?
 * function whose form is chosen by mode.
 */
package app.route.ui

import app.display.DisplayRouteWithDepartureTimes
import app.display.DisplayTrip

internal class ListItemMapper(
    private val items: List<Any?>,
    private val mode: Int
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // Modes 1 and 2 give the trip id. Mode 3 and above give the id and destination joined by a
        // dash, such as "R1-Central", so routes that share an id stay distinct.
        return when (mode) {
            0 -> items[index]
            1 -> (items[index] as DisplayTrip).id
            2 -> (items[index] as DisplayTrip).id
            3 -> "${(items[index] as DisplayRouteWithDepartureTimes).id}-${(items[index] as DisplayRouteWithDepartureTimes).destinationName}"
            else -> "${(items[index] as DisplayRouteWithDepartureTimes).id}-${(items[index] as DisplayRouteWithDepartureTimes).destinationName}"
        }
    }
}
