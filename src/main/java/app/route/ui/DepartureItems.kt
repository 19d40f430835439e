/*
 * Turns one direction of a station's departures into lazy-list entries. The north and south
 * extensions pick that direction's header and route rows from the station and hand them to one
 * shared builder. The builder adds an optional header item, then one station card per route, each
 * with the poll time, stop id and starred flag.
 */
package app.route.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.display.DisplayRouteWithDepartureTimes
import app.display.DisplayStationWithDepartureTimes
import app.transit.compose.TransitUtils
import app.transit.compose2.Timestamp

/** The northbound column of a station card: its destination header, then one row per route. */
fun LazyListScope.northDepartureItems(
    departure: DisplayStationWithDepartureTimes,
    expandedState: State<*>,
    lastPolled: Timestamp,
    stopId: String,
    isStarred: Boolean,
) = departureItems(departure.northDestinationHeader, departure.northRoutes, lastPolled, stopId, isStarred)

/** The southbound column of a station card, as [northDepartureItems]. */
fun LazyListScope.southDepartureItems(
    departure: DisplayStationWithDepartureTimes,
    expandedState: State<*>,
    lastPolled: Timestamp,
    stopId: String,
    isStarred: Boolean,
) = departureItems(departure.southDestinationHeader, departure.southRoutes, lastPolled, stopId, isStarred)

/**
 * Both directions go through this one builder, so the header and row layout stay the same for
 * north and south.
 */
private fun LazyListScope.departureItems(
    header: String?,
    routes: List<DisplayRouteWithDepartureTimes>,
    lastPolled: Timestamp,
    stopId: String,
    isStarred: Boolean,
) {
    // A null header adds no item, so the section starts straight with the route cards.
    if (header != null) {
        item { Text(header, style = MaterialTheme.typography.labelLarge) }
    }
    // Cards are keyed by route id, so each keeps its state when routes reorder; Compose requires
    // lazy-list keys to be unique, so two routes must not share an id.
    items(routes, key = { it.id }) { route ->
        TransitUtils.StationCard(route, lastPolled, stopId, isStarred, Modifier)
    }
}
