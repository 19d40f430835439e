/*
 * Draws a station's alert panel as one column of up to five titled sections: delays, service
 * changes, service irregularities, agency alerts and elevator outages. A section with nothing to
 * show is skipped along with its header. The first three sections follow one path. A map from
 * route id to entries is flattened into lines prefixed with "[routeId]", in sorted route order.
 * Each line then goes through formatRouteText with the view model's routes map and is drawn with
 * stationRadiusWidth as inline content. All inputs are fixed at construction, so showing new data
 * takes a new instance.
 */
package app.route.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.billing.TransitViewModel
import app.billing.isDarkColorScheme
import app.display.DetailedDisplayStation
import app.transit2.RouteTextFormatter.formatRouteText
import app.ui.theme.DelaysColor
import app.ui.theme.ServiceChangesColor
import app.ui.theme.ServiceIrregularitiesColor
import app.ui.theme.ServiceIrregularitiesDarkColor

class ServiceAlertsContent(
    private val displayStation: DetailedDisplayStation,
    private val showAlerts: Boolean,
    private val linkHandler: UriHandler,
    private val statusBarNotifications: TransitViewModel,
    private val stationRadiusWidth: Map<String, InlineTextContent>,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // One 16 dp value serves as the start and end inset of every section, the column's bottom
        // padding and the gap under each alert block.
        val size = 16.dp
        Column(modifier = Modifier.padding(bottom = size)) {
            val delays = displayStation.delays
            val serviceChanges = displayStation.serviceChanges
            val irregularities = displayStation.serviceIrregularities
            val mtaAlerts = displayStation.mtaAlerts
            // An empty map draws neither the header nor any lines.
            if (delays.isNotEmpty()) {
                val allDelays = ArrayList<String>()
                // Sorting the keys orders lines by route id rather than by map order: for keys
                // {"Q", "A"}, all A entries come first, each route's entries in their list order.
                for (routeId in delays.keys.sorted()) {
                    // The key comes from this map's own key set, so the lookup is expected to find
                    // its list. A delay on route "A" described as "Trains run late" becomes "[A]
                    // Trains run late".
                    allDelays.addAll(delays[routeId]!!.map { delay -> "[$routeId] ${delay.description}" })
                }
                val delayText = allDelays
                // Headers use PaddingValues(start 16, top 8, end 16, bottom 0), so the top gap
                // separates sections while the lines below sit close.
                Text(
                    "Delays",
                    modifier = Modifier.padding(PaddingValues(size, 8.dp, size, 0.dp)),
                    color = DelaysColor,
                    style = MaterialTheme.typography.titleSmall,
                )
                // Each line is its own Text with a 4 dp bottom gap, and getRoutesMap is called
                // once per line, not once per section.
                delayText.forEach { textString ->
                    Text(
                        formatRouteText(textString, statusBarNotifications.getRoutesMap()),
                        modifier = Modifier.padding(PaddingValues(horizontal = size)).padding(bottom = 4.dp),
                        color = MaterialTheme.colorScheme.onSurface,
                        inlineContent = stationRadiusWidth,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
            }
            // Same flatten, sort and prefix steps as the delays, under the service-change header
            // color.
            if (serviceChanges.isNotEmpty()) {
                val allChanges = ArrayList<String>()
                for (routeId in serviceChanges.keys.sorted()) {
                    allChanges.addAll(serviceChanges[routeId]!!.map { change -> "[$routeId] ${change.description}" })
                }
                val changeText = allChanges
                Text(
                    "Service Changes",
                    modifier = Modifier.padding(PaddingValues(size, 8.dp, size, 0.dp)),
                    color = ServiceChangesColor,
                    style = MaterialTheme.typography.titleSmall,
                )
                changeText.forEach { textString ->
                    Text(
                        formatRouteText(textString, statusBarNotifications.getRoutesMap()),
                        modifier = Modifier.padding(PaddingValues(horizontal = size)).padding(bottom = 4.dp),
                        color = MaterialTheme.colorScheme.onSurface,
                        inlineContent = stationRadiusWidth,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
            }
            // Built like the delays; only the header color choice differs.
            if (irregularities.isNotEmpty()) {
                val allIrregularities = ArrayList<String>()
                for (routeId in irregularities.keys.sorted()) {
                    allIrregularities.addAll(
                        irregularities[routeId]!!.map { irregularity -> "[$routeId] ${irregularity.description}" }
                    )
                }
                val irregularityText = allIrregularities
                // Unlike the other fixed header colors, this one follows the theme:
                // isDarkColorScheme picks the dark variant under a dark scheme.
                Text(
                    "Service Irregularities",
                    modifier = Modifier.padding(PaddingValues(size, 8.dp, size, 0.dp)),
                    color = if (isDarkColorScheme(MaterialTheme.colorScheme)) ServiceIrregularitiesDarkColor else ServiceIrregularitiesColor,
                    style = MaterialTheme.typography.titleSmall,
                )
                irregularityText.forEach { textString ->
                    Text(
                        formatRouteText(textString, statusBarNotifications.getRoutesMap()),
                        modifier = Modifier.padding(PaddingValues(horizontal = size)).padding(bottom = 4.dp),
                        color = MaterialTheme.colorScheme.onSurface,
                        inlineContent = stationRadiusWidth,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
            }
            // Needs both the showAlerts flag and a non-empty list; if either is missing, the
            // section and its header are left out.
            if (showAlerts && mtaAlerts.isNotEmpty()) {
                Text(
                    "MTA Alerts",
                    modifier = Modifier.padding(PaddingValues(size, 8.dp, size, 0.dp)),
                    color = MaterialTheme.colorScheme.onSurface,
                    style = MaterialTheme.typography.titleSmall,
                )
                for (alert in mtaAlerts) {
                    // Each alert gets its own column with a 16 dp bottom gap, wider than the 4 dp
                    // between lines in the sections above.
                    Column(modifier = Modifier.padding(PaddingValues(horizontal = size)).padding(bottom = size)) {
                        // The alert type is shown bold and unformatted; only the header and
                        // description go through formatRouteText.
                        Text(
                            alert.type,
                            color = MaterialTheme.colorScheme.onSurface,
                            fontWeight = FontWeight.Bold,
                            style = MaterialTheme.typography.bodySmall,
                        )
                        Text(
                            formatRouteText(alert.header, statusBarNotifications.getRoutesMap()),
                            color = MaterialTheme.colorScheme.onSurface,
                            inlineContent = stationRadiusWidth,
                            style = MaterialTheme.typography.bodySmall,
                        )
                        // A null description adds no Text, so the block then holds just the type
                        // and the header.
                        val details = alert.description
                        if (details != null) {
                            Text(
                                formatRouteText(details, statusBarNotifications.getRoutesMap()),
                                color = MaterialTheme.colorScheme.onSurface,
                                inlineContent = stationRadiusWidth,
                                style = MaterialTheme.typography.bodySmall,
                            )
                        }
                    }
                }
            }
            // Missing accessibility data yields null through the safe call, which skips the outage
            // section just as an empty list does.
            val outages = displayStation.accessibility?.advisories
            if (outages != null) {
                if (outages.isNotEmpty()) {
                    Text(
                        "Elevator Outages",
                        modifier = Modifier.padding(PaddingValues(size, 8.dp, size, 0.dp)),
                        color = MaterialTheme.colorScheme.onSurface,
                        style = MaterialTheme.typography.titleSmall,
                    )
                    // All outages share one Text, one per line via their toString, with no route
                    // formatting or inline content.
                    Text(
                        outages.joinToString("\n") { outage -> outage.toString() },
                        modifier = Modifier.padding(PaddingValues(horizontal = size)).padding(bottom = 4.dp),
                        color = MaterialTheme.colorScheme.onSurface,
                        style = MaterialTheme.typography.bodySmall,
                    )
                    // Tapping the link opens MTA's elevator status page (SocialLinkAction's last kind).
                    Text(
                        "For more information, visit MTA's website",
                        modifier = Modifier.padding(PaddingValues(horizontal = size)).padding(bottom = 4.dp)
                            .clickable { SocialLinkAction(linkHandler, 8).invoke() },
                        color = MaterialTheme.colorScheme.primary,
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
            }
        }
    }
}
