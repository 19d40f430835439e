package app.route.ui

import androidx.compose.material3.Text
import app.display.DisplayTripStop
import app.model3.Direction

/**
 * Headline of one stop of a trip ([StationListItem]): the station's name. [index] and [direction]
 * are the stop's place on the trip and the trip's direction.
 */
@Suppress("UNUSED_PARAMETER")
class StationListRow(val index: Int, val stop: DisplayTripStop, val direction: Direction) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        (p1 as h0.o).emit { Text(stop.station.displayName) }
        return Unit
    }
}
