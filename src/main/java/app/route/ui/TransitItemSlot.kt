package app.route.ui

import androidx.compose.material3.Text
import app.display.DisplayTripStop
import java.time.format.DateTimeFormatter
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toJavaLocalDateTime
import kotlinx.datetime.toLocalDateTime

/**
 * Slots of one stop in the trip tracker's stop list ([TransitItemsContent]): kind 1 the station's
 * name, kind 2 the train's time there, in New York time ("3:05 PM").
 */
class TransitItemSlot(val stop: DisplayTripStop, val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val text = if (kind == 1) {
            stop.station.displayName
        } else {
            DateTimeFormatter.ofPattern("h:mm a").format(stop.time.toLocalDateTime(TimeZone.of("America/New_York")).toJavaLocalDateTime())
        }
        (p1 as h0.o).emit { Text(text) }
        return Unit
    }
}
