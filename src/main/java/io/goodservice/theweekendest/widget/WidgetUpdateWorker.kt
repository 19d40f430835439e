/*
 * Refreshes the home-screen station and route-status widgets as a background job. doWork finds
 * which widgets of each kind exist and loads stations, routes, stops and alerts once. It builds a
 * snapshot for each widget with the two companion builders, saves it in WidgetRepository, then
 * redraws both widget classes and schedules the next minute tick. All widgets set to "nearest"
 * share one location lookup, and its fix is kept in the repository between runs. When no widgets
 * remain, the job clears that fix and cancels both the unique work and the minute alarm.
 */
package io.goodservice.theweekendest.widget

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.updateAll
import androidx.work.CoroutineWorker
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import app.model2.AppContainerOwner
import app.model3.Route
import app.model3.MtaAlert as RouteAlert
import app.model3.Station
import app.model3.StopIdNormalizer as StationIds
import app.settings.SettingsStore
import com.google.android.gms.internal.measurement.V1_2
import com.mapbox.geojson.Point
import app.transit3.WidgetRows.toRouteDto as toStationRow
import kotlinx.coroutines.flow.first
import kotlinx.datetime.Clock
import mta.subway.SubwayNetwork
import widget.LastFix
import widget.LastKnownLocation
import widget.Located
import widget.Failed as LocationFailed
import widget.LocationFinder
import widget.Found as LocationFound
import widget.LocationOff
import widget.LocationUnavailable
import widget.LookupResult as NearestLocation
import widget.RouteStatusSnapshot
import widget.DepartureWidget2 as StationWidget
import widget.StationWidgetConfig
import widget.StationWidgetSnapshot
import widget.WidgetNoticeBuilder.buildSections as routeStatusLines
import widget.WidgetRepository
import widgets.RouteStatusWidget

class WidgetUpdateWorker(
    context: Context,
    parameters: WorkerParameters,
) : CoroutineWorker(context, parameters) {
    /**
     * Failures are soft. An error in loading or building still redraws the widgets from the
     * snapshots already saved. WorkManager is asked to retry while runAttemptCount is 0 or 1, and
     * the third attempt reports success.
     */
    override suspend fun doWork(): Result {
        val context = applicationContext
        val manager = GlanceAppWidgetManager(context)
        val stationWidgetIds = manager.getGlanceIds(StationWidget::class.java)
            .map { manager.getAppWidgetId(it) }
        val routeWidgetIds = manager.getGlanceIds(RouteStatusWidget::class.java)
            .map { manager.getAppWidgetId(it) }
        val repository = WidgetRepository(context)
        if (stationWidgetIds.isEmpty() && routeWidgetIds.isEmpty()) {
            // No widgets left: forget the saved location and stop the refresh schedule
            repository.saveNearestFix(null)
            WorkManager.getInstance(context).cancelUniqueWork("widget-refresh")
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            // For cancel to find the scheduled alarm, this PendingIntent must match the one used
            // when scheduling: the same request code and the same target component.
            val tick = PendingIntent.getBroadcast(
                context,
                7201,
                Intent(context, WidgetMinuteTick::class.java),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
            )
            alarmManager.cancel(tick)
            return Result.success()
        }

        val container = (context.applicationContext as AppContainerOwner).container
        val now = Clock.System.now()
        try {
            val stations = V1_2.o(container.stationsRepository.loadStationDetails())
            val routes = V1_2.n(container.routesRepository().api.getRoutes().routes, null)
            val stops = container.stopsRepository.api.stops().stops.associateBy { it.id }
            // Alerts are optional. A failed alert fetch gives an empty map, so stations and routes
            // still refresh. A failure in any of the other three loads goes to the catch block.
            val alerts = runCatching { container.mtaAlertsRepository.api.alerts().alerts }.getOrDefault(emptyMap())
            val network = SubwayNetwork(stations, routes, stops, alerts)
            val favorites = SettingsStore(context).starredStationsFlow.first()
            // This stays null when no widget uses "nearest". Otherwise it holds the first lookup's
            // result, found or failed, and later "nearest" widgets reuse it.
            var nearestLocation: NearestLocation? = null
            for (widgetId in stationWidgetIds) {
                val config = repository.stationConfig(widgetId).first()
                // All "nearest" widgets share one location lookup per refresh
                val location = if (config.stationId == "nearest") {
                    nearestLocation
                        ?: findNearestLocation(context, repository, now.toEpochMilliseconds())
                            .also { nearestLocation = it }
                } else {
                    null
                }
                val snapshot = buildStationSnapshot(network, stations, config, location, favorites, now.epochSeconds)
                repository.saveStationSnapshot(widgetId, snapshot)
            }
            // Null here means no widget asked for a location during this run, so the stored fix is
            // dropped instead of being kept for a later lookup.
            if (nearestLocation == null) {
                repository.saveNearestFix(null)
            }
            for (widgetId in routeWidgetIds) {
                val routeId = repository.routeId(widgetId)
                // A route with no entry in the alerts map gets an empty list. An unknown routeId
                // is handled inside buildRouteSnapshot.
                val snapshot = buildRouteSnapshot(routes, alerts[routeId] ?: emptyList(), routeId, now.epochSeconds)
                repository.saveRouteSnapshot(widgetId, snapshot)
            }
        } catch (e: Exception) {
            // Widgets are redrawn even on failure, showing snapshots saved earlier in this run or
            // in earlier runs.
            StationWidget().updateAll(context)
            RouteStatusWidget().updateAll(context)
            return if (runAttemptCount < 2) Result.retry() else Result.success()
        }
        StationWidget().updateAll(context)
        RouteStatusWidget().updateAll(context)
        // Only the success path arms the next minute tick.
        WidgetMinuteTick.scheduleAtNextMinute(context)
        return Result.success()
    }

    /**
     * Turns the LocationFinder outcome into found or failed and keeps the saved fix in step with
     * it. A fresh fix is stored, an unavailable location clears the fix, and location off leaves
     * it untouched.
     */
    suspend fun findNearestLocation(context: Context, repository: WidgetRepository, now: Long): NearestLocation {
        return when (val lookup = LocationFinder.locate(context)) {
            is Located -> {
                repository.saveNearestFix(LastFix(lookup.point.latitude(), lookup.point.longitude(), lookup.epochMillis))
                LocationFound(lookup.point)
            }
            LocationUnavailable -> {
                repository.saveNearestFix(null)
                LocationFailed("Location unavailable")
            }
            LocationOff -> LocationFailed("Location off")
            is LastKnownLocation -> {
                // The saved fix is rebuilt as a Located so it can be compared by timestamp with
                // the last-known fix the finder reports.
                val saved = repository.loadNearestFix()?.let {
                    Located(Point.fromLngLat(it.longitude, it.latitude), it.epochMillis)
                }
                // Use the freshest fix from the last hour
                val freshest = listOfNotNull(lookup.fix, saved)
                    .filter { now - it.epochMillis in 0L until 3600000L }
                    .maxByOrNull { it.epochMillis }
                // Example with now = 10,000,000 ms: a fix at 7,000,000 (50 minutes old) passes the
                // filter. A fix at 6,000,000 (over an hour old) is dropped. A fix stamped after
                // now gives a negative difference and is also dropped.
                if (freshest != null) LocationFound(freshest.point) else LocationFailed("Location pending")
            }
        }
    }

    companion object {
        @JvmStatic
        fun buildRouteSnapshot(
            routes: Map<String, Route>,
            alerts: List<RouteAlert>,
            routeId: String,
            updatedAt: Long,
        ): RouteStatusSnapshot {
            // An unknown route gives a placeholder with a grey background, white text, a "No Data"
            // status and an error message instead of throwing.
            val route = routes[routeId]
                ?: return RouteStatusSnapshot(
                    updatedAt, routeId, routeId, "#666666", "#ffffff", null, "No Data", emptyList(), "Line unavailable",
                )
            val lines = routeStatusLines(route, alerts)
            return RouteStatusSnapshot(
                updatedAt, route.id, route.name, route.color, route.textColor, route.alternateName,
                route.status.label, lines, null,
            )
        }

        @JvmStatic
        fun buildStationSnapshot(
            network: SubwayNetwork,
            stations: Map<String, Station>,
            config: StationWidgetConfig,
            location: NearestLocation?,
            favorites: Set<String>,
            updatedAt: Long,
        ): StationWidgetSnapshot {
            // A non-null location means the widget is in nearest mode, and the true flag marks the
            // snapshot as location-based.
            if (location != null) {
                return when (location) {
                    is LocationFound -> {
                        val nearby = network.findNearbyStations(location.point)
                        // Example: if the nearby stations come back as A, B*, C, D*, where * marks
                        // a starred station, the rows are B*, D*, A. Within each group the order
                        // from findNearbyStations is kept.
                        val favoriteStations = nearby.filter { StationIds.isStarred(it.id, favorites) }
                        val otherStations = nearby.filter { !StationIds.isStarred(it.id, favorites) }
                        // Favorite stations first, at most three rows
                        val rows = (favoriteStations + otherStations).take(3)
                            .map { toStationRow(it, StationIds.isStarred(it.id, favorites)) }
                        StationWidgetSnapshot(updatedAt, true, rows, null)
                    }
                    is LocationFailed -> StationWidgetSnapshot(updatedAt, true, emptyList(), location.error)
                }
            }
            // In fixed-station mode the configured id is canonicalised before the lookup, but
            // starring is checked against the raw configured id.
            val station = stations[StationIds.canonicalId(config.stationId)]
            // Departures are computed against a fresh clock reading, not updatedAt.
            val departures = if (station != null) network.getStationStatus(station, Clock.System.now()) else null
            return StationWidgetSnapshot(
                updatedAt,
                false,
                departures?.let { listOf(toStationRow(it, StationIds.isStarred(config.stationId, favorites))) }
                    ?: emptyList(),
                if (departures == null) "Station unavailable" else null,
            )
        }
    }
}
