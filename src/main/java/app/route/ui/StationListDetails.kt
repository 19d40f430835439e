package app.route.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.ui.Modifier
import app.display.DetailedDisplayTrip
import app.display.DisplayStationWithDepartureTimes
import app.display.DisplayTripStop

/**
 * Supporting line of one stop of a trip ([StationListItem]): the other lines, buses and
 * connections at the stop ([StationFlowRowContent]) and, unless [compact] (the train is too close,
 * or notifications are off), the entry that asks for an arrival notification there ([onClick]). [summary] is the station's departures when the train
 * gets there, [details] the trip and [enabled] what StationStatusRow gets as showAlert.
 */
@Suppress("UNUSED_PARAMETER")
class StationListDetails(
    val compact: Boolean,
    val onClick: () -> Any?,
    val stop: DisplayTripStop,
    val summary: DisplayStationWithDepartureTimes,
    val details: DetailedDisplayTrip,
    val enabled: Boolean,
) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        (p1 as h0.o).emit {
            Column {
                StationFlowRowContent(stop, 1)(Modifier, h0.o.current, 0)
                if (!compact) {
                    TextButton(onClick = { onClick() }) { Text("Notify me") }
                }
            }
        }
        return Unit
    }
}
