package alerts

import androidx.compose.material3.ListItem
import app.display.DetailedDisplayStation
import app.route.ui.StopLabelContent

/**
 * A row of a station's transfers beyond the subway, by index: kind 0 a bus transfer, any other kind
 * a ferry, rail or other connection, each its name beside its icon ([StopLabelContent]'s bus kinds
 * 0 and 1, or its connection kinds 2 and 3).
 */
class StationItem(val station: DetailedDisplayStation, val kind: Int) : (Any?, Any?, Any?, Any?) -> Any? {
    /** Called as lazy items with the item scope, the index, the composer and the changed flags. */
    override fun invoke(scope: Any?, index: Any?, composer: Any?, changed: Any?): Any? {
        val position = (index as Number).toInt()
        val label = if (kind == 0) 0 else 2
        (composer as h0.o).emit {
            ListItem(
                headlineContent = p0.d(StopLabelContent(station, position, label), true, 1566064413).content(),
                leadingContent = p0.d(StopLabelContent(station, position, label + 1), true, 1566064414).content(),
            )
        }
        return Unit
    }
}
