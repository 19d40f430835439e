package screens

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import app.billing.TransitViewModel
import app.display.DetailedDisplayTrip
import app.display.DisplayTrip
import app.display.DisplayTripStop
import app.route.ui.ArrivalAlertSheet
import app.route.ui.ComposableLambdas3
import app.route.ui.DropdownMenuContent
import app.route.ui.RouteMenuIcon
import app.route.ui.StationListItem
import app.route.ui.SubscribeAction
import app.settings.TripTrackerRepository
import app.transit2.PurchaseFetcher
import app.trips.TripDirection
import kotlinx.coroutines.delay
import kotlinx.datetime.Clock


/**
 * The trip screen of the "route/<route id>/trip/<trip id>" destination, in the compiled form
 * TripComposable calls: the train's line and destination with its menu (the line, the train's link
 * to copy or share, and without the paid tier the offer of Subway Now+), the paid tier's trip
 * tracker, and the stops still ahead with the train's time at each; a stop opens its station
 * ([onStationClick]) and, when the train is 3 minutes or more away and notifications are allowed,
 * offers an arrival notification there. A trip the data no longer has shows nothing.
 */
@Suppress("UNUSED_PARAMETER")
fun TripScreen(
    viewModel: TransitViewModel,
    stationLine: String,
    stationId: String,
    tripRepository: PurchaseFetcher,
    onBack: () -> Any?,
    onOpenMap: () -> Any?,
    onStationClick: (Any?, Any?, Any?) -> Any?,
    onArrivalsClick: (Any?) -> Any?,
    modifier: t0.t_2,
    composer: h0.o,
    changed: Int,
) {
    composer.emit { Trip(viewModel, stationLine, stationId, tripRepository, onBack, onStationClick, onArrivalsClick, modifier) }
}

@Composable
private fun Trip(
    viewModel: TransitViewModel,
    routeId: String,
    tripId: String,
    purchaseFetcher: PurchaseFetcher,
    onBack: () -> Any?,
    onStationClick: (Any?, Any?, Any?) -> Any?,
    onLineClick: (Any?) -> Any?,
    modifier: Modifier,
) {
    val context = LocalContext.current
    // Passed stops drop off as the clock moves and as the view model's data is refreshed.
    val now by produceState(Clock.System.now()) {
        while (true) {
            delay(15_000)
            value = Clock.System.now()
        }
    }
    val refreshed = viewModel.lastRefreshed.value
    val trip = remember(routeId, tripId, refreshed, now) { viewModel.getDetailedTrip(routeId, tripId) } ?: return
    val paid = purchaseFetcher.isSubscribed().collectAsState(false)
    val trackedTrips = remember(context) { TripTrackerRepository(context) }
    val trackedTripId by trackedTrips.tripIdFlow.collectAsState(null)
    val trackedRouteId = trackedTrips.routeIdFlow.collectAsState(null)
    val menuExpanded = remember { mutableStateOf(false) }
    val trackerOpen = remember { mutableStateOf(false) }
    val alertStop = remember { mutableStateOf<DisplayTripStop?>(null) }
    val clipboard = LocalClipboardManager.current
    val canNotify = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED
    } else {
        NotificationManagerCompat.from(context).areNotificationsEnabled()
    }

    Column(modifier) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = { onBack() }) { Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back") }
            RouteMenuIcon(trip.route)
            Text(
                "to ${trip.destinationName}",
                Modifier.weight(1f).padding(horizontal = 12.dp),
                style = MaterialTheme.typography.titleMedium,
            )
            Box {
                IconButton(onClick = { menuExpanded.value = true }) { Icon(Icons.Filled.MoreVert, "More options") }
                DropdownMenu(menuExpanded.value, { menuExpanded.value = false }) {
                    DropdownMenuContent(
                        trip.route.id, trip.id, trip, { onLineClick(it) }, clipboard, context, purchaseFetcher,
                        menuExpanded, paid,
                    )
                }
            }
        }
        // Trip tracking is part of the paid tier; the menu offers it otherwise.
        if (paid.value) {
            val tracked = trackedTripId == trip.id
            FilledTonalButton(
                onClick = { if (tracked) stopTracking(viewModel, context, trip, trackedRouteId) else trackerOpen.value = true },
                Modifier.padding(horizontal = 16.dp),
            ) {
                (if (tracked) ComposableLambdas3.trackedButton else ComposableLambdas3.trackButton).invoke(this, h0.o.current, 0)
            }
        }
        LazyColumn {
            itemsIndexed(trip.stops, key = { _, stop -> stop.id }) { index, stop ->
                val station = viewModel.getStationsById()[stop.id]
                val summary = station?.let { viewModel.network.getStationStatus(it, stop.time) } ?: return@itemsIndexed
                val minutes = (stop.time - now).inWholeMinutes
                StationListItem(
                    false, stop, trip.direction, index, !(canNotify && minutes >= 3), { alertStop.value = stop }, summary,
                    trip, false,
                ).invoke({ onStationClick(stop.id, null, null) }, h0.o.current, 0)
            }
        }
    }
    if (trackerOpen.value) {
        TripDirection.TripRow(viewModel, context, trip, true, "", { trackerOpen.value = false }, h0.o.current, 0, 0)
    }
    alertStop.value?.let { stop ->
        ArrivalAlertSheet(
            viewModel, context, (stop.time - now).inWholeMinutes, tripAt(trip, stop), stop.id, { alertStop.value = null },
            h0.o.current, 0,
        )
    }
}

/**
 * Stops tracking: the server's tracker is deleted through SubscribeAction (when the tracked trip is
 * on this trip's line) and the trip's ongoing notice goes away.
 */
private fun stopTracking(
    viewModel: TransitViewModel,
    context: Context,
    trip: DetailedDisplayTrip,
    trackedRouteId: app.tasks.M0_2<Any?>,
) {
    val route = viewModel.getRoutesMap()[trip.route.id] ?: return
    SubscribeAction(route, viewModel, context, mutableStateOf(true), trackedRouteId, mutableStateOf(false)).invoke()
    NotificationManagerCompat.from(context).cancel(trip.id.hashCode())
}

/** The trip as the departures of [stop] list it: its time there, its next stop and where it ends. */
private fun tripAt(trip: DetailedDisplayTrip, stop: DisplayTripStop): DisplayTrip {
    val next = trip.stops.first()
    val last = trip.stops.last()
    return DisplayTrip(
        trip.id, trip.route, trip.isDelayed, trip.isAssigned, stop.time, null, trip.delayedTime,
        trip.scheduleDiscrepancy, trip.pastStops.lastOrNull()?.id, next.time, next.id, next.station.name, last.id,
        trip.destinationName,
    )
}

