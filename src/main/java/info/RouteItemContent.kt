package info

import app.billing.TransitViewModel
import app.display.DetailedDisplayStation
import app.transit.compose.TransitUtils

/**
 * A transfer station of a station's list (kind 1), by index: its card with its next trains as on
 * the nearest list; a tap opens it through [onStationClick] (station id, route id, trip id).
 */
class RouteItemContent(
    val station: DetailedDisplayStation,
    val viewModel: TransitViewModel,
    val time: o7.p_2,
    val onStationClick: (Any?, Any?, Any?) -> Any?,
    val accessibleOnly: app.tasks.M0_2<*>,
    val kind: Int,
) : (Any?, Any?, Any?, Any?) -> Any? {
    /** Called as lazy items with the item scope, the index, the composer and the changed flags. */
    override fun invoke(scope: Any?, index: Any?, composer: Any?, changed: Any?): Any? {
        val transfer = station.transfers[(index as Number).toInt()]
        (composer as h0.o).emit {
            // The trip followed here is handed on, so the transfer shows the same trip's time.
            TransitUtils.DepartureRow(transfer, false, false, time, transfer.id) { id, _, _ ->
                onStationClick(id, station.arrivingTripRouteId, station.arrivingTripId)
            }
        }
        return Unit
    }
}
