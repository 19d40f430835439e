/*
 * Builds one station entry of a list. It computes an alpha and combines it with clickHandler into
 * the modifier h. It then hands three nested lambdas, StationListRow, StationListDetails and
 * StationStatusRow, to e0.C0_2.a. clickHandler arrives as p1 on each call, while every other input
 * is fixed when the object is constructed.
 */
package app.route.ui

import app.display.DetailedDisplayTrip
import app.display.DisplayStationWithDepartureTimes
import app.display.DisplayTripStop
import app.model3.Direction

class StationListItem(
    val highlightSelected: Boolean, val station: DisplayTripStop, val direction: Direction,
    val index: Int, val compact: Boolean, val onClick: M6.a_2<Any?>,
    val summary: DisplayStationWithDepartureTimes, val details: DetailedDisplayTrip,
    val enabled: Boolean
) : M6.g_2<Any?, Any?, Any?, Any?> {
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?
    ): Any? {
        val clickHandler = p1 as M6.a_2<Any?>
        val composer = p2 as h0.o
        val dirty = (p3 as Number).toInt()
        var changed = dirty
        // When bits 0b0110 are unset, 0b0100 or 0b0010 is added according to
        // composer.i(clickHandler). For example, dirty 0 becomes 2 or 4.
        if ((changed and 0b0110) == 0) {
            changed = changed or (if (composer.i(clickHandler)) 0b0100 else 0b0010)
        }
        if ((changed and 0b010011) == 0b010010 && composer.C()) {
            composer.S()
        } else {
            // Stations without accessibility in the trip's direction are dimmed
            val alpha =
                if (highlightSelected && station.station.accessibility?.directions?.contains(direction) != true)
                    0.5f else 1f
            val h = androidx.compose.foundation.a_2.e(D6.h_2.j(t0.q_2.a, alpha), null, clickHandler, 7)
            e0.C0_2.a(
                p0.e_2.e(2061798671, StationListRow(index, station, direction), composer),
                h,
                p0.e_2.e(
                    -1292742868,
                    StationListDetails(compact, onClick, station, summary, details, enabled),
                    composer
                ),
                null,
                p0.e_2.e(765863402, StationStatusRow(station, details, enabled), composer),
                null,
                0.0f,
                0.0f,
                composer,
                199686,
                468
            )
        }
        return Unit
    }
}
