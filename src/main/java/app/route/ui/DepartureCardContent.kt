/*
 * Builds the body of a station's departure card as a ColumnScope lambda, so the caller decides
 * where to place it. The header row reads the starred-stop set and the alert mode from State
 * inside the lambda, so a change to either recomposes the header. Below the header is either a
 * centered "No upcoming departures" message or two equal-width lazy lists. Those lists are filled
 * by northDepartureItems and southDepartureItems, which get the expanded state, the action, the
 * stop id and the starred flag unchanged.
 */
package app.route.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.display.DisplayStationWithDepartureTimes
import app.model3.StopIdNormalizer
import app.settings.AlertMode
import app.transit.compose2.Timestamp
import app.ui.components.AccessibilityBadge
import app.ui.theme.DelaysColor
import app.ui.theme.ServiceChangesColor

/**
 * Content of a station's departure card: a header with the station name, badges and
 * alert icon, followed by the two departure lists side by side.
 */
fun DepartureCardContent(
    departure: DisplayStationWithDepartureTimes,
    starredStops: State<Set<String>>,
    alertMode: State<AlertMode>,
    expandedState: State<*>,
    onAction: Timestamp,
    stopId: String,
    isStarred: Boolean
): @Composable ColumnScope.() -> Unit = {
    Column(modifier = Modifier.padding(16.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Bottom alignment keeps the smaller secondary name on the same bottom edge as the
            // larger primary name.
            Row(verticalAlignment = Alignment.Bottom) {
                Text(text = departure.name, style = MaterialTheme.typography.titleMedium)
                val secondaryName = departure.secondaryName
                if (secondaryName != null) {
                    Spacer(modifier = Modifier.width(8.dp))
                    Text(
                        text = secondaryName,
                        color = MaterialTheme.colorScheme.secondary,
                        fontWeight = FontWeight.Black,
                        style = MaterialTheme.typography.titleSmall
                    )
                }
            }
            // Each optional header element has its own 8dp spacer before it, so a gap appears only
            // when the element is shown.
            val accessibility = departure.accessibility
            if (accessibility != null) {
                Spacer(modifier = Modifier.width(8.dp))
                AccessibilityBadge(accessibility)
            }
            // The star icon comes from checking this card's id against the shared starred set
            // through StopIdNormalizer, not from the isStarred parameter, which only goes to the
            // departure lists.
            if (StopIdNormalizer.isStarred(departure.id, starredStops.value)) {
                Spacer(modifier = Modifier.width(8.dp))
                Icon(Icons.Filled.Star, contentDescription = "Starred")
            }
            // At most one warning icon is shown, in this order of priority: delays, then service
            // changes, then general alerts. For example, a station with both delays and service
            // changes shows only the delay icon, in DelaysColor.
            if (departure.hasDelays) {
                Spacer(modifier = Modifier.width(8.dp))
                Icon(Icons.Filled.Warning, contentDescription = "Delays", tint = DelaysColor)
            } else if (departure.hasServiceChanges) {
                Spacer(modifier = Modifier.width(8.dp))
                Icon(Icons.Filled.Warning, contentDescription = "Service Changes", tint = ServiceChangesColor)
            } else if (alertMode.value == AlertMode.ALWAYS && departure.hasMtaAlerts) {
                // General alerts get an icon only when the alert mode is ALWAYS and neither delays
                // nor service changes are flagged.
                Spacer(modifier = Modifier.width(8.dp))
                Icon(
                    Icons.Filled.Warning,
                    contentDescription = "MTA Alerts",
                    tint = MaterialTheme.colorScheme.onSurface
                )
            }
        }
        // The empty message appears only when both directions have no departures; if just one is
        // empty, both columns are still laid out and one stays blank.
        if (departure.northRoutes.isEmpty() && departure.southRoutes.isEmpty()) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(modifier = Modifier.width(8.dp))
                Text(text = "No upcoming departures", style = MaterialTheme.typography.bodyMedium)
            }
        } else {
            Row(modifier = Modifier.fillMaxWidth()) {
                // Both lists take weight 1f, so after the 16dp gap the row's width is split
                // equally between them, whatever the number of departures in each.
                LazyColumn(
                    modifier = Modifier.fillMaxWidth().weight(1f),
                    horizontalAlignment = Alignment.Start
                ) {
                    northDepartureItems(departure, expandedState, onAction, stopId, isStarred)
                }
                Spacer(modifier = Modifier.width(16.dp))
                LazyColumn(
                    modifier = Modifier.fillMaxWidth().weight(1f),
                    horizontalAlignment = Alignment.Start
                ) {
                    southDepartureItems(departure, expandedState, onAction, stopId, isStarred)
                }
            }
        }
    }
}
