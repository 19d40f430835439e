package app.route.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.Icon
import app.display.DisplayTrip

/**
 * Trailing mark of the alert menu's "Track train" entry (kind 1): a lock while the paid tier
 * ([paid]) is off.
 */
@Suppress("UNUSED_PARAMETER")
class TripMenuTrailingContent(val trip: DisplayTrip, val kind: Int, val paid: app.tasks.M0_2<*>) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        (p1 as h0.o).emit { if (paid.value != true) Icon(Icons.Filled.Lock, "Subway Now+") }
        return Unit
    }
}
