/*
 * Builds the nearest-stations sheet's station cards and their per-route rows. DepartureRow turns
 * the settings flows into Compose state and hands it, with its own remembered expanded state, to
 * DepartureCardContent, which renders the card. StationCard draws one route: a colored bullet with
 * the route name, then the destination and the next departures, using the ETA format from
 * settings. Both read colors through parseColor. The arrow getter returns the stock filled
 * up-arrow vector.
 */
package app.transit.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.display.DisplayRouteWithDepartureTimes
import app.display.DisplayStationWithDepartureTimes
import app.route.ui.DepartureCardContent
import app.settings.AlertMode
import app.settings.ReminderTimeBasis
import app.settings.SettingsStore
import kotlinx.datetime.Instant

/** The nearest-stations sheet's cards and rows, and the station link they open. */
object TransitUtils {
    /**
     * One station of the nearest-stations list: a card with [DepartureCardContent]; a tap passes
     * the station id (no line, no borough) to [onClick].
     */
    @Composable
    @JvmStatic
    fun DepartureRow(
        station: DisplayStationWithDepartureTimes,
        isStarred: Boolean,
        expanded: Boolean,
        lastPolled: Instant?,
        stopId: String,
        onClick: (Any?, Any?, Any?) -> Any?,
    ) {
        // Starred stations start as an empty set, so the first frame shows nothing starred until
        // the flow emits.
        val settings = SettingsStore(LocalContext.current)
        val starredStops = settings.starredStationsFlow.collectAsState(emptySet())
        val alertMode = settings.showMtaAlertsFlow.collectAsState(null)
        // The state object is remembered so DepartureCardContent always receives the same
        // MutableState, while the next line rewrites its value on each composition to track the
        // setting.
        val alertModeState = remember { mutableStateOf(AlertMode.WITH_OTHER_ALERTS) }
        // The stored setting is a name turned back into the enum with valueOf; a null (nothing
        // emitted yet or nothing saved) falls back to WITH_OTHER_ALERTS.
        alertModeState.value = alertMode.value?.let(AlertMode::valueOf) ?: AlertMode.WITH_OTHER_ALERTS
        // remember has no key, so only the first expanded value seeds this state; later changes to
        // the parameter leave it as it is.
        val expandedState = remember { mutableStateOf(expanded) }
        // The departure lists scroll inside the card, so the card needs a bounded height.
        Card(
            onClick = { onClick(station.id, null, null) },
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 6.dp).heightIn(max = 320.dp),
        ) {
            // DepartureCardContent returns a function of the card's ColumnScope, which is called
            // here with this as its receiver.
            DepartureCardContent(station, starredStops, alertModeState, expandedState, lastPolled, stopId, isStarred)(this)
        }
    }

    /**
     * One route of a station card: its bullet, where it goes and its next departures (in minutes
     * or clock time as set).
     */
    @Composable
    @JvmStatic
    fun StationCard(
        route: DisplayRouteWithDepartureTimes,
        lastPolled: Instant?,
        stopId: String,
        isStarred: Boolean,
        modifier: Modifier,
    ) {
        // The setting is stored as a name and mapped back with valueOf; a null value, either
        // before the first emission or when nothing is saved, falls back to RELATIVE.
        val etaFormat = SettingsStore(LocalContext.current).etaTimeFormatFlow.collectAsState(null).value
            ?.let(ReminderTimeBasis::valueOf) ?: ReminderTimeBasis.RELATIVE
        Row(modifier.padding(vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
            Box(
                Modifier.size(24.dp).background(parseColor(route.color), CircleShape),
                contentAlignment = Alignment.Center
            ) {
                Text(route.name, color = parseColor(route.textColor), fontSize = 13.sp, fontWeight = FontWeight.Bold)
            }
            Column(Modifier.padding(start = 8.dp), verticalArrangement = Arrangement.Center) {
                Text(route.destinationName, style = MaterialTheme.typography.bodyMedium)
                // Only the first three departures are shown, so five times yield three entries
                // joined by ", ", and an empty list leaves the line blank.
                Text(
                    route.nextDepartureTimes.take(3).joinToString(", ") { it.formatEta(false, etaFormat) },
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }
    }

    /**
     * Colors may arrive with or without a leading '#', so "FF0000" and "#FF0000" both parse to the
     * same color.
     */
    private fun parseColor(color: String): Color =
        Color(android.graphics.Color.parseColor(if (color.startsWith("#")) color else "#$color"))

    // ---- station details ----

    /** The upward arrow of the northbound direction filter (core icons' look-alike). */
    @JvmStatic
    fun getArrowUpwardIcon(): androidx.compose.ui.graphics.vector.ImageVector =
        androidx.compose.material.icons.Icons.Filled.KeyboardArrowUp
}
