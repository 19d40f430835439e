package alerts

import app.display.DetailedDisplayStation
import app.transit2.busTransferRow
import app.transit2.externalConnectionRow

/**
 * A row of a station's transfers beyond the subway, by index: kind 0 a bus transfer, any other kind
 * a ferry, rail or other connection (TransitUiKt's rows).
 */
class StationItem(val station: DetailedDisplayStation, val kind: Int) : (Any?, Any?, Any?, Any?) -> Any? {
    /** Called as lazy items with the item scope, the index, the composer and the changed flags. */
    override fun invoke(scope: Any?, index: Any?, composer: Any?, changed: Any?): Any? {
        val position = (index as Number).toInt()
        if (kind == 0) {
            busTransferRow(station.busTransfers[position], composer as h0.o, 0)
        } else {
            externalConnectionRow(station.externalConnections[position], composer as h0.o, 0)
        }
        return Unit
    }
}
