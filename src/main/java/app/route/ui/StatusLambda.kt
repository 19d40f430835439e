/*
 * Draws either a station's status row or the content of its button, selected by kind. The status
 * row shows a bold "Status" label and the status text at opposite ends. The text takes the
 * status's own color, falls back to the theme primary, and swaps one default color on dark
 * schemes. The button content shows the route item and, when an alternate name exists, a shortened
 * form of it on one line.
 */
package app.route.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.billing.isDarkColorScheme
import app.transit2.routeItem
import app.model3.Route

class StatusLambda(private val station: Route, private val kind: Int) {
    @Composable
    operator fun invoke(scope: Any) {
        // Kind 0 shows the status row of the station, any other kind the content of its button
        if (this.kind == 0) {
            val status = station.status
            // A null textColor means the status has no color of its own, so the scheme's primary
            // is used.
            val statusColor = status.textColor ?: MaterialTheme.colorScheme.primary
            // On a dark scheme the default status color is swapped for a readable one
            val color = if (isDarkColorScheme(MaterialTheme.colorScheme) && statusColor == StatusDefaultColor) {
                StatusDarkColor
            } else {
                statusColor
            }
            // SpaceBetween puts the label at the start and the status at the end, and the 8.dp
            // spacer keeps them apart when both are long.
            Row(
                modifier = Modifier.fillMaxWidth().padding(16.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = "Status",
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleMedium
                )
                Spacer(Modifier.width(8.dp))
                Text(
                    text = status.label,
                    color = color,
                    style = MaterialTheme.typography.titleMedium
                )
            }
            // The divider under the row is inset by 16.dp to line up with the row's padding.
            HorizontalDivider(Modifier.padding(horizontal = 16.dp))
        } else {
            // The column is capped at 48.dp high, with its content centered both ways.
            Column(
                modifier = Modifier.heightIn(max = 48.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                routeItem(station.toSummary(), null, null, false, h0.o.current, 0, 14)
                val alternateName = station.alternateName
                if (alternateName != null) {
                    // The replacements are case sensitive and also match inside words. For
                    // example, "Park Avenue Shuttle" becomes "Pk Av " with a trailing space, and
                    // "Parkway" becomes "Pkway". A name still too long ends in an ellipsis.
                    Text(
                        text = alternateName
                            .replace("Shuttle", "")
                            .replace("Park", "Pk")
                            .replace("Avenue", "Av"),
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.labelSmall
                    )
                }
            }
        }
    }
}
