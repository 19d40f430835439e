package app.route.ui

import alerts.AlertScreenParts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import app.billing.ArrowDirection
import app.billing.TransitViewModel
import app.display.DetailedDisplayStation
import app.display.DisplayTrip
import app.settings.AlertMode
import app.settings.SettingsStore
import app.settings.WrappedStats
import app.transit2.PurchaseFetcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.map
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant

/** How many trains of a direction show before "show more". */
const val STATION_TRIPS_SHOWN = 5

/**
 * The trains of one direction that the direction filter lets through: all of them, or none when
 * the filter shows only the other direction.
 */
fun directionTrips(trips: List<DisplayTrip>, direction: ArrowDirection, filter: ArrowDirection): List<DisplayTrip> =
    if (filter == ArrowDirection.BOTH || filter == direction) trips else emptyList()

/**
 * A station's screen, the sheet's "station/<id>" destination: the top bar with the station's name,
 * the direction filter and the station menu, and the list of its trains by direction with its
 * alerts, accessibility and transfers ([AlertScreenParts] draws both). [routeId] and [tripId] name
 * a trip followed from its screen, whose time here the trains are counted from. A train's tap goes
 * to [onTripClick] (route id, trip id), a transfer's or a menu station's to [onStationClick]
 * (station id, route id, trip id), a route's menu entry to [onRouteClick]; close is [onClose].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun StationScreen(
    viewModel: TransitViewModel,
    stationId: String,
    routeId: String?,
    tripId: String?,
    purchaseFetcher: PurchaseFetcher,
    onClose: () -> Any?,
    onStationClick: (Any?, Any?, Any?) -> Any?,
    onTripClick: (Any?, Any?) -> Any?,
    onRouteClick: (Any?) -> Any?,
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val settings = remember(context) { SettingsStore(context) }
    val stats = remember(context) { WrappedStats(context) }
    val starred = settings.starredStationsFlow.collectAsState(emptySet())
    // A collected state is a MutableState underneath; the menu's "On" check reads it as one.
    val accessibleOnly = settings.showAccessibleStationsOnlyFlow.collectAsState(false)
    val alertMode = settings.alertMode.collectAsState(AlertMode.WITH_OTHER_ALERTS)
    // Never set reads as shown, as on the map.
    val showTrainPositions = remember(settings) { settings.showTrainPositionsFlow.map { it ?: true } }.collectAsState(true)
    val isSubscribed = purchaseFetcher.isSubscribed().collectAsState(false)

    val details = remember(stationId) { mutableStateOf<DetailedDisplayStation?>(null) }
    val tripTime = remember(stationId) { mutableStateOf<Instant?>(null) }
    // Opened from a trip, only trains from that trip's time here on show, until the menu turns it off.
    val filterArrivals = remember(stationId, routeId, tripId) { mutableStateOf(tripId != null) }
    val menuExpanded = remember { mutableStateOf(false) }
    val filterExpanded = remember { mutableStateOf(false) }
    val showAllNorth = remember(stationId) { mutableStateOf(false) }
    val showAllSouth = remember(stationId) { mutableStateOf(false) }

    // Rebuilt from the view model's data on every refresh.
    val lastRefresh = viewModel.getLastRefreshTime()
    val loader = remember(stationId, routeId, tripId, filterArrivals.value, lastRefresh) {
        StationDetailsSheetContent_generated(viewModel, stationId, routeId, tripId, filterArrivals, details, tripTime, null)
    }
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(loader, block = loader as suspend CoroutineScope.() -> Unit)

    val station = details.value ?: return
    val filter = viewModel.directionFilter.value
    val north = directionTrips(station.northUpcomingTrips, ArrowDirection.NORTH, filter)
    val south = directionTrips(station.southUpcomingTrips, ArrowDirection.SOUTH, filter)
    val time = tripTime.value ?: lastRefresh ?: Clock.System.now()
    val inlineContent = routeBullets(viewModel)

    Column(Modifier.fillMaxSize()) {
        TopAppBar(
            title = {
                Column {
                    Text(station.name, style = MaterialTheme.typography.titleLarge)
                    station.secondaryName?.let { Text(it, style = MaterialTheme.typography.titleSmall) }
                    // The routes serving the station, as their menu entries draw them.
                    Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                        station.routes.forEach { RouteItemContent(it, 1).invoke(h0.o.current, 0) }
                    }
                }
            },
            actions = {
                // The direction filter: its icon tells the current choice, its menu changes it.
                Box {
                    IconButton(onClick = { filterExpanded.value = true }) {
                        DirectionContent2(viewModel, 0).invoke(h0.o.current, 0)
                    }
                    DropdownMenu(filterExpanded.value, onDismissRequest = { filterExpanded.value = false }) {
                        DropdownMenuItem(
                            text = { Text("All directions") },
                            onClick = { ResetFilterAction(viewModel, filterExpanded, 1).invoke() },
                            trailingIcon = { DirectionContent2(viewModel, 1).invoke(h0.o.current, 0) },
                        )
                        DropdownMenuItem(
                            text = { Text("Northbound only") },
                            onClick = { ResetFilterAction(viewModel, filterExpanded, 2).invoke() },
                            trailingIcon = { DirectionContent2(viewModel, 2).invoke(h0.o.current, 0) },
                        )
                        DropdownMenuItem(
                            text = { Text("Southbound only") },
                            onClick = { ResetFilterAction(viewModel, filterExpanded, 3).invoke() },
                            trailingIcon = { DirectionContent2(viewModel, 3).invoke(h0.o.current, 0) },
                        )
                    }
                }
                AlertScreenParts(
                    onClose, menuExpanded, station, stationId, scope, viewModel, starred, settings, accessibleOnly,
                    onStationClick, LocalUriHandler.current, LocalClipboardManager.current, context, purchaseFetcher,
                    tripTime, filterArrivals, onRouteClick, isSubscribed,
                ).invoke(this, h0.o.current, 0)
            },
        )
        AlertScreenParts(
            station, stats, stationId, inlineContent, viewModel, north, accessibleOnly as app.tasks.W_2<*>,
            if (showAllNorth.value) north else north.take(STATION_TRIPS_SHOWN), time,
            showTrainPositions as app.tasks.W_2<*>, onTripClick, south,
            if (showAllSouth.value) south else south.take(STATION_TRIPS_SHOWN), onStationClick,
            alertMode as app.tasks.W_2<*>, menuExpanded, showAllNorth, showAllSouth,
        ).invoke(PaddingValues(), h0.o.current, 0)
    }
}

/**
 * What the alert texts draw for a route id in brackets: the route's bullet, one character high,
 * keyed by the route's name as RouteTextFormatter writes it.
 */
@Composable
private fun routeBullets(viewModel: TransitViewModel): Map<String, InlineTextContent> =
    viewModel.getRoutesMap().values.associate { route ->
        route.name to InlineTextContent(Placeholder(1.2.em, 1.2.em, PlaceholderVerticalAlign.TextCenter)) {
            Box(
                Modifier.fillMaxWidth().background(parseColor(route.color), CircleShape),
                contentAlignment = Alignment.Center,
            ) {
                Text(route.name, color = parseColor(route.textColor), fontWeight = FontWeight.Bold)
            }
        }
    }

private fun parseColor(color: String): Color =
    Color(android.graphics.Color.parseColor(if (color.startsWith("#")) color else "#$color"))
