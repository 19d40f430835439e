package widget

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material3.Icon
import androidx.compose.material3.Text

/**
 * The configure screens' fixed labels, one per singleton content lambda of the compiled form
 * (StyleCatalog and DefaultStyles hold them under their keys).
 */
enum class WidgetTitleContent(private val text: String) : Function2<h0.o, Int, Unit> {
    LINE_STATUS("Line status"),
    STATION_DEPARTURES("Station departures"),
    BOTH_DIRECTIONS("Both directions"),
    ORDER_TRAIN_TIMES("Order train times by"),
    SEARCH_STATION("Search station"),
    NEAREST_STATIONS("Nearest stations"),
    FOLLOW_LOCATION("Follows your location"),

    // The "nearest stations" entry's leading icon; the core icon set has no "near me".
    NEAR_ME("Near me");

    override fun invoke(composer: h0.o, changed: Int) = composer.emit {
        if (this == NEAR_ME) Icon(Icons.Filled.LocationOn, contentDescription = text) else Text(text)
    }
}

/** The "Locating…" label of a nearest-stations widget still waiting for its location. */
object LocatingContent : Function2<h0.o, Int, Unit> {
    override fun invoke(composer: h0.o, changed: Int) = composer.emit { Text("Locating\u2026") }
}
