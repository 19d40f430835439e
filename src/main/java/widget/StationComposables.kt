/*
 * Builds the Compose screen that configures one station widget, plus the route-bullet pieces it
 * draws with. StationMapContent starts loading stations, routes, saved station ids and the
 * widget's stored config in produceState blocks, each beginning empty or null and recomposing once
 * its loader returns. Keyed remember blocks then derive the canonical station list, the routes
 * serving each station and the configured station's termini, and StationConfigScreen receives them
 * with the shared direction and sorting states. StationList lays out up to nine bullets drawn by
 * StationItem. The file's remaining helpers launch a widget refresh and build station search keys.
 * JvmName makes the generated Java class StationComposables.
 */
@file:JvmName("StationComposables")

package widget

import android.content.Context
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.billing.ArrowDirection as DirectionFilter
import app.display.DisplayRoute
import app.model3.Direction
import app.model3.Route
import app.model3.Station as Station2
import app.model3.StopIdNormalizer as StationIds
import app.settings.ReminderAnchor as Sorting
import app.transit2.RoutePainter
import app.ui.parseColorHex
import mta.subway.SubwayNetwork
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.io.IOException
import kotlin.jvm.Throws

/** Size of the box that holds a station's route bullets. */
val DefaultSize: Dp = 44.dp

@Composable
fun StationMapContent(
    widgetId: Int,
    isDark: Boolean,
    onDone: (Boolean) -> Unit,
) {
    val context = LocalContext.current
    // remember keeps one repository for the life of this composition instead of making a new one
    // on each recomposition.
    val repository = remember { WidgetRepository(context) }

    val scope = rememberCoroutineScope()
    val lastTrigger = remember { mutableStateOf("") }
    // These two states go both to loadConfig and to the screen, so both work on the same filter
    // and sort values.
    val directionFilter = remember { mutableStateOf(DirectionFilter.BOTH) }
    val sorting = remember { mutableStateOf(Sorting.DEPARTURE_TIME) }

    // Until loadStations returns, network is an empty map, so stations is empty and termini is
    // null.
    val network by produceState(initialValue = emptyMap<String, Station2>()) {
        value = loadStations(context)
    }

    // Only canonical stations: no aliases and no ids that map to another id.
    val stations = remember(network) {
        network.values
            .filter { it.id !in StationIds.aliases && StationIds.canonicalId(it.id) == it.id }
    }

    // Null means the routes have not loaded yet, which keeps that case apart from a loaded empty
    // map.
    val routes by produceState<Map<String, Route>?>(initialValue = null) {
        value = loadRoutes(context)
    }

    // Every route that stops at a station, keyed by station id.
    val routesByStation = remember(routes) {
        // Stays null while routes is null; LinkedHashMap keeps stations in the order they are
        // first seen.
        routes?.let { routeMap ->
            val map = LinkedHashMap<String, MutableList<Route>>()
            for (route in routeMap.values) {
                // The routing lists are nested, so two flattens are needed to reach station ids.
                // toSet adds a route to a station once, even when several routings pass through
                // it: routings [[A,B],[B,C]] give A, B and C one entry each.
                for (stationId in route.actualRoutings.values.flatten().flatten().toSet()) {
                    map.getOrPut(stationId) { ArrayList() }.add(route)
                }
            }
            map
        }
    }

    // Kept as a State rather than a delegated value, so the screen reads savedIds.value itself.
    val savedIds = produceState(initialValue = emptySet<String>()) {
        value = loadSavedStationIds(context)
    }

    val config = produceState<StationWidgetConfig?>(initialValue = null) {
        value = repository.loadConfig(widgetId, directionFilter, sorting)
    }

    // Northbound and southbound terminus names for the configured station.
    val termini = remember(config.value, network, routes) {
        val current = config.value
        if (current != null) {
            val stationId = current.stationId
            val routeMap = routes
            // The id "nearest" names no fixed station, so it has no termini; they also stay null
            // until routes load.
            if (routeMap != null && stationId != "nearest") {
                // The stored id may be an alias, so it is made canonical before the network
                // lookup.
                val canonicalId = StationIds.canonicalId(stationId)
                val station = network[canonicalId]
                if (station != null) {
                    val graph = SubwayNetwork(network, routeMap, emptyMap(), emptyMap())
                    // mapNotNullTo drops any route id that has no entry in routeMap.
                    val stationRoutes = graph.getRouteIdsForStation(canonicalId).mapNotNullTo(ArrayList()) { routeMap[it] }
                    // The first label is northbound and the second is southbound.
                    Pair(
                        graph.getDestinationLabel(station, stationRoutes, Direction.NORTH, true),
                        graph.getDestinationLabel(station, stationRoutes, Direction.SOUTH, true),
                    )
                } else {
                    null
                }
            } else {
                null
            }
        } else {
            null
        }
    }

    Surface(modifier = Modifier.fillMaxSize()) {
        StationConfigScreen(
            isDark,
            stations,
            config,
            scope,
            repository,
            widgetId,
            onDone,
            routesByStation,
            context,
            directionFilter,
            sorting,
            termini,
            lastTrigger,
            savedIds,
        )
    }
}

// Its restart lambda (WidgetIconContent) is Java, which can't call a mangled name.
@JvmName("StationItem")
@Composable
fun StationItem(route: DisplayRoute, size: Dp) {
    val name = route.name
    // A second character of 'X' marks an express route: smaller bullet, first character only.
    val isExpress = name.getOrNull(1) == 'X'
    // The text is 58% of the bullet box: a 30dp box gives about 17.4sp.
    val fontSize = with(LocalDensity.current) { (size * 0.58f).toSp() }
    Box(modifier = Modifier.size(size), contentAlignment = Alignment.Center) {
        // For "6X" the bullet shrinks to 0.78 of size and shows "6"; for "L", getOrNull(1) is
        // null, so it is a full-size circle showing "L".
        val bulletSize = if (isExpress) size * .78f else size
        // RoutePainter's kind 1: a diamond for an express route, else a circle.
        Canvas(modifier = Modifier.size(bulletSize)) { RoutePainter(isExpress, route, 1)(this) }
        Text(
            text = name.take(if (isExpress) 1 else 2),
            color = parseColorHex(route.textColor),
            fontSize = fontSize,
            fontWeight = FontWeight.Bold,
        )
    }
}

/**
 * Check mark in the theme's primary color.
 */
@Composable
fun SelectedIcon() {
    Icon(
        imageVector = Icons.Filled.Check,
        contentDescription = "Selected",
        tint = MaterialTheme.colorScheme.primary,
    )
}

@Composable
fun StationList(list: ArrayList<DisplayRoute>) {
    Box(modifier = Modifier.size(DefaultSize), contentAlignment = Alignment.Center) {
        when {
            // An empty list leaves the 44dp box blank.
            list.isEmpty() -> Unit
            list.size == 1 -> StationItem(list[0], 30.dp)
            else -> {
                val chunked = list.take(9)
                // Up to four bullets go two per row and more go three per row: five gives rows of
                // 3 and 2.
                val chunks = if (chunked.size <= 4) 2 else 3
                // Sizes keep each row inside the 44dp box: two at 21dp make 42dp, and three at
                // 14dp make 42dp.
                val size = if (chunked.size <= 2) 21.dp else if (chunked.size <= 4) 20.dp else 14.dp
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    chunked.chunked(chunks).forEach { row ->
                        Row {
                            row.forEach { station -> StationItem(station, size) }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Returns at once; refreshWidget runs in scope and is cancelled with it.
 */
fun launchRefresh(
    scope: CoroutineScope,
    repository: WidgetRepository,
    widgetId: Int,
    context: Context,
    direction: MutableState<DirectionFilter>,
    sorting: MutableState<Sorting>,
) {
    scope.launch { refreshWidget(repository, widgetId, context, direction, sorting) }
}

/**
 * Lowercases the full title and keeps only letters and digits, so "Times Sq - 42 St" becomes
 * "timessq42st".
 */
@Throws(IOException::class)
fun normalizedKey(station: Station2) =
    buildString { for (c in fullTitle(station).lowercase()) if (c.isLetterOrDigit()) append(c) }

/**
 * The secondary name is appended after " - " only when present: "Times Sq" and "42 St" give "Times
 * Sq - 42 St".
 */
fun fullTitle(station: Station2) =
    station.name + if (station.secondaryName != null) " - ${station.secondaryName}" else ""
