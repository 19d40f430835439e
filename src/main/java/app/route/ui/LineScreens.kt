/*
 * Builds the line-status list and a single line's screen from the view model's route map. The list
 * groups the routes into sections by category and hands them, with a close action and a
 * line-opening action, to a prebuilt list content. The line screen reads one route, the stored
 * alert mode and a saved direction, then derives that direction's ordered stops. It lays out a top
 * bar, the alert list, a header with a reverse button and one row per stop. Flipping the direction
 * recomposes the screen with the other stop order.
 */
package app.route.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import app.billing.StationClickAction
import app.billing.TransitViewModel
import app.transit2.routeItem
import app.model3.Direction
import app.model3.Route
import app.model3.StopIdNormalizer
import app.settings.AlertMode
import app.settings.SettingsStore
import app.ui.info.VersionSection
import model.RouteCategory
import schedule.LineDetails
import t2.B_2

/**
 * The line-status list (the list destination beside the station, which the map menu's and the
 * status button's action opens): every line under the section of its status, a tap on a line
 * opening the line.
 */
@Composable
fun LineStatusList(viewModel: TransitViewModel, navigator: B_2, onClose: () -> Any?) {
    // Reading the state's value here makes the list recompose when the routes change; the grouping
    // below is keyed on this map, so it is redone only then.
    val routes = viewModel.routes.value
    val sections = remember(routes) { RouteCategory.group(routes.values) }
    // Remembered per navigator, so recompositions reuse the same action object.
    val openLine = remember(navigator) { StationClickAction(navigator, 1) }
    LazyColumn(
        Modifier.fillMaxSize(),
        content = StopListContent2(sections.keys.toList(), { onClose() }, sections, { openLine(it as String) }, viewModel.getLastRefreshTime()),
    )
}

/**
 * A line ("route/<id>"): its icon and name, its status and alerts, then its stops in order for one
 * direction, which the reverse button turns around.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LineScreen(viewModel: TransitViewModel, routeId: String, onBack: () -> Any?) {
    // An unknown route id draws nothing, because the composable returns before emitting any UI.
    val route = viewModel.getRoutesMap()[routeId] ?: return
    // The alert mode reads as WITH_OTHER_ALERTS until the store's flow emits its stored value.
    val alertMode = SettingsStore(LocalContext.current).alertMode.collectAsState(AlertMode.WITH_OTHER_ALERTS)
    // The direction survives configuration changes and resets to NORTH whenever routeId changes,
    // since routeId is the key.
    val direction = rememberSaveable(routeId) { mutableStateOf(Direction.NORTH) }
    // Stop ids are turned into their canonical form before the station lookup, so variant ids of
    // one station find the same entry.
    val details = LineDetails.of(route, direction.value) { viewModel.getStationsById()[StopIdNormalizer.canonicalId(it)] }
    // Rebuilt only when a different routes map instance is returned.
    val inlineContent = remember(viewModel.getRoutesMap()) { routeInlineContent(viewModel.getRoutesMap().values) }
    // The line screen has no navigator, so a tapped stop opens nothing.
    val onStopClick: (Any?, Any?, Any?) -> Any? = remember { { _, _, _ -> Unit } }
    // Starts as null and is shared by every stop row built below.
    val showTrains = remember { mutableStateOf<Boolean?>(null) }
    Column(Modifier.fillMaxSize()) {
        TopAppBar(
            title = { InfoSectionLambda(route, 0)(h0.o.current, 0) },
            navigationIcon = {
                IconButton(onClick = { onBack() }) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back") }
            },
        )
        LazyColumn(Modifier.fillMaxSize()) {
            // The builder gets fresh list copies of the route's maps, with service changes and
            // irregularities flattened across their keys, and it is applied to this lazy scope.
            AlertListBuilder(
                ArrayList(route.delays.values),
                ArrayList(route.serviceChanges.values.flatten()),
                ArrayList(route.serviceIrregularities.values.flatten()),
                viewModel.mtaAlertsByRoute.value[routeId].orEmpty(),
                viewModel,
                route,
                inlineContent,
                alertMode,
            )(this)
            item {
                Row(Modifier.fillMaxWidth().padding(start = 16.dp, end = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                    // With no stops, the header reads just "Stops to ".
                    Text(
                        "Stops to " + (details.stops.lastOrNull()?.name ?: ""),
                        Modifier.weight(1f),
                        style = MaterialTheme.typography.titleMedium,
                    )
                    // Tapping turns NORTH into SOUTH or back. The next recomposition rebuilds
                    // details, and with it the header's last stop and the stop rows.
                    TextButton(onClick = { direction.value = opposite(direction.value) }) { Text("Reverse direction") }
                }
            }
            // Rows are looked up by position in this copy and keyed by stop id, so a row keeps its
            // state when the direction reverses.
            val stops = ArrayList(details.stops)
            items(stops.size, key = { stops[it].id }) { index ->
                VersionSection(stops, viewModel, routeId, details, onStopClick, showTrains, 1)(this, index, h0.o.current, 0)
            }
        }
    }
}

/** The other way along a line. */
fun opposite(direction: Direction): Direction = if (direction == Direction.NORTH) Direction.SOUTH else Direction.NORTH

/** Bullets for the line names that alert texts carry as inline content (RouteTextFormatter), one per line. */
fun routeInlineContent(routes: Collection<Route>): Map<String, InlineTextContent> =
    routes.associate { route ->
        route.name to InlineTextContent(Placeholder(1.4.em, 1.4.em, PlaceholderVerticalAlign.Center)) {
            // Each line name maps to a bullet in a 1.4em square box, centred on the text line.
            // Because associate keeps the last entry, two routes with the same name leave only the
            // later one's bullet.
            routeItem(route.toSummary(), null, null, false, h0.o.current, 0, 14)
        }
    }
