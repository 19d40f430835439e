package alerts

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material.icons.filled.Place
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import app.display.DetailedDisplayStation

/**
 * A row of a station's transfers beyond the subway, by index: kind 0 a bus transfer, any other kind
 * a ferry, rail or other connection, each its name beside its icon. (StopLabelContent draws the
 * same labels in compiled form; it joins the build with TransitUiKt's connection icons.)
 */
class StationItem(val station: DetailedDisplayStation, val kind: Int) : (Any?, Any?, Any?, Any?) -> Any? {
    /** Called as lazy items with the item scope, the index, the composer and the changed flags. */
    override fun invoke(scope: Any?, index: Any?, composer: Any?, changed: Any?): Any? {
        val position = (index as Number).toInt()
        (composer as h0.o).emit {
            if (kind == 0) {
                val bus = station.busTransfers[position]
                ListItem(
                    headlineContent = { Text(bus.route) },
                    leadingContent = { Icon(Icons.Filled.Place, if (bus.airportConnection) "Bus transfer to Airport" else "Bus") },
                )
            } else {
                val connection = station.externalConnections[position]
                ListItem(
                    headlineContent = { Text(connection.name) },
                    leadingContent = { Icon(Icons.Filled.LocationOn, connection.mode.name) },
                )
            }
        }
        return Unit
    }
}
