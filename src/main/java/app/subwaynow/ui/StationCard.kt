package app.subwaynow.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceModifier
import androidx.glance.GlanceTheme
import androidx.glance.appwidget.appWidgetBackground
import androidx.glance.background
import androidx.glance.layout.Column
import androidx.glance.layout.Row
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.padding
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import app.billing.ArrowDirection
import app.settings.AlertMode
import app.settings.ReminderAnchor
import app.settings.ReminderTimeBasis
import kotlinx.datetime.Clock
import widget.DeparturesColumn
import widget.FieldComparator
import widget.StationWidgetConfig
import widget.StationWidgetSnapshot
import widget.ThresholdComparator
import widget.WidgetRoute

/**
 * The station widget's card: each station of the snapshot (one, or up to three nearest) with its
 * routes and next times in the configured directions and order, the snapshot's error if any, and
 * a warning when the snapshot is old.
 */
@Composable
@Suppress("UNUSED_PARAMETER")
fun showStationCard(
    state: Int,
    stationState: StationWidgetConfig,
    travelState: StationWidgetSnapshot?,
    goingNorth: ReminderTimeBasis,
    alertMode: AlertMode,
) {
    Column(
        modifier = GlanceModifier.fillMaxSize().appWidgetBackground()
            .background(GlanceTheme.colors.widgetBackground).padding(8.dp),
    ) {
        if (travelState == null) {
            ComposeHelpers.showTextLabel("Loading departures\u2026", h0.o(currentComposer), 0)
            return@Column
        }
        val error = travelState.error
        if (error != null) {
            ComposeHelpers.showTextLabel(error, h0.o(currentComposer), 0)
        }
        val now = Clock.System.now()
        // The nearest mode has up to three stations to fit, so fewer rows each.
        val maxItems = if (travelState.isNearest) 2 else 4
        // Train-line order sorts by route name; departure order by each route's next train still to
        // come (the columns keep trains up to 59 s gone).
        @Suppress("UNCHECKED_CAST")
        val order = (if (stationState.sorting == ReminderAnchor.TRAIN_LINE) FieldComparator(0) else ThresholdComparator(now.epochSeconds - 59)) as Comparator<WidgetRoute>
        for (station in travelState.stations) {
            Row(modifier = GlanceModifier.fillMaxWidth()) {
                Text(
                    station.name + if (station.isStarred) " \u2605" else "",
                    style = TextStyle(color = GlanceTheme.colors.onSurface, fontSize = 13.sp, fontWeight = FontWeight.Bold),
                    maxLines = 1,
                )
            }
            if (stationState.direction != ArrowDirection.SOUTH) {
                DeparturesColumn(station.northHeader, station.north.sortedWith(order), maxItems, now, goingNorth, !travelState.isNearest)
            }
            if (stationState.direction != ArrowDirection.NORTH) {
                DeparturesColumn(station.southHeader, station.south.sortedWith(order), maxItems, now, goingNorth, !travelState.isNearest)
            }
        }
        ComposeHelpers.showStaleDataWarning(travelState.fetchedAtEpochSeconds, h0.o(currentComposer), 0)
    }
}
