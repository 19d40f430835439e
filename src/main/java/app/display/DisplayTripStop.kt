/*
 * Holds one trip stop's station, time and GTFS stop id, with route, bus and external transfers;
 * route transfers are held in a mutable ArrayList.
 */
package app.display

import app.model3.BusTransfer
import app.model3.ConnectionTransfer
import kotlinx.datetime.Instant
import java.util.ArrayList

data class DisplayTripStop(
    val id: String,
    val gtfsStopId: String,
    val station: DisplayStation,
    val time: Instant,
    val transfers: ArrayList<DisplayStopRoute>,
    val busTransfers: List<BusTransfer>,
    val externalConnections: List<ConnectionTransfer>,
)
