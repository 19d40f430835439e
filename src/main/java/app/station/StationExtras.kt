package app.station

import androidx.compose.material3.DropdownMenuItem
import app.display.DetailedDisplayStation
import app.route.ui.GoToLabel

/** Entries of the station menu that stand for the station's neighbours. */
object StationExtras {
    /**
     * One "Go to" entry per transfer station, in the station's order. A tap hands the transfer's
     * id with [routeId] and [tripId] to [onSelect], so a trip followed here stays followed there.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun ExtrasSection(
        station: DetailedDisplayStation,
        routeId: String?,
        tripId: String?,
        onSelect: (Any?, Any?, Any?) -> Any?,
        composer: h0.o,
        changed: Int,
    ) {
        composer.emit {
            for (transfer in station.transfers) {
                DropdownMenuItem(
                    text = GoToLabel(transfer.name),
                    onClick = { onSelect(transfer.id, routeId, tripId) },
                )
            }
        }
    }
}
