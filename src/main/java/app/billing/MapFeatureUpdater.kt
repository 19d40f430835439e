package app.billing

import androidx.compose.runtime.snapshotFlow
import app.model3.Direction
import app.model3.Route
import app.model3.StopIdNormalizer
import app.model3.TrainPosition
import com.google.gson.JsonArray
import com.mapbox.geojson.Feature
import com.mapbox.geojson.LineString
import com.mapbox.geojson.Point
import com.mapbox.maps.extension.compose.style.sources.GeoJSONData
import com.mapbox.turf.TurfMeasurement
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.datetime.Clock

/**
 * Keeps one part of the map's data up to date from the view model's routes, stations and stops;
 * each kind is launched once (StartupLambda's jobs; MainScreen runs them while it is shown) and
 * republishes whenever its inputs change.
 * 0 route shapes by stop pattern, 1 route lines ("routes"), 2 route outlines ("route-outlines"),
 * 3 stations ("stops"), 4 the stops of each route ("route-stops"), 5 train positions (recomputed
 * every 5 seconds while the app is in the foreground), 6 train features ("train-positions") and the moves they are animated along.
 */
class MapFeatureUpdater(
    val viewModel: TransitViewModel,
    completion: Continuation<Any?>?,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val vm = viewModel
        when (kind) {
            0 -> snapshotFlow { vm.routes.value to vm.stations.value }.collect { (routes, _) ->
                vm.routeShapes.value = routes.mapValues { (_, route) ->
                    // Northbound routings, one shape per stop pattern, through the known stations.
                    route.actualRoutings[Direction.NORTH].orEmpty()
                        .associateWith { routing -> vm.getPathPoints(vm.filterKnownStations(routing)) }
                        .filterValues { it.size >= 2 }
                }
            }
            1 -> snapshotFlow { vm.routeShapes.value }.collect { shapes ->
                vm.routeLayerData.value = GeoJSONData(routeLines(shapes) { route, feature ->
                    feature.addNumberProperty("offset", 0.0)
                    feature.addStringProperty("transfer-color-light", TransitViewModel.blendColor(route.color, 0.5, false))
                    feature.addStringProperty("transfer-color-dark", TransitViewModel.blendColor(route.color, 0.5, true))
                    feature.addStringProperty("faded-color-light", TransitViewModel.blendColor(route.color, 0.2, false))
                    feature.addStringProperty("faded-color-dark", TransitViewModel.blendColor(route.color, 0.2, true))
                    feature.addProperty("overlapping-route-ids", JsonArray())
                })
            }
            2 -> snapshotFlow { vm.routeShapes.value }.collect { shapes ->
                vm.stopLayerData.value = GeoJSONData(routeLines(shapes) { _, feature ->
                    for (size in listOf("small", "medium", "large")) feature.addProperty("outline-offset-$size", pair(0.0, 0.0))
                })
            }
            3 -> snapshotFlow { Triple(vm.stations.value, vm.routeStops.value, vm.routes.value) }.collect { (stations, stops, routes) ->
                vm.stationLayerData.value = GeoJSONData(stations.values.map { station ->
                    val stop = stops[station.id]
                    val north = routesStopping(stop?.routes, Direction.NORTH)
                    val south = routesStopping(stop?.routes, Direction.SOUTH)
                    val scheduled = stop?.scheduledRoutes?.keys.orEmpty()
                    val accessible = stop?.accessibility?.directions.orEmpty()
                    val terminals = routes.values.flatMap { route -> route.actualRoutings.values.flatten().map { it.last() } }
                    Feature.fromGeometry(station.location, null, station.id).apply {
                        addStringProperty("id", station.id)
                        addStringProperty("name", station.name)
                        addProperty("north-stops", strings(north))
                        addProperty("south-stops", strings(south))
                        addBooleanProperty("all-routes-stop-northbound", north.isNotEmpty() && north.containsAll(scheduled))
                        addBooleanProperty("all-routes-stop-southbound", south.isNotEmpty() && south.containsAll(scheduled))
                        addBooleanProperty("is-accessible", accessible.containsAll(listOf(Direction.NORTH, Direction.SOUTH)))
                        addBooleanProperty("is-accessible-north", Direction.NORTH in accessible)
                        addBooleanProperty("is-accessible-south", Direction.SOUTH in accessible)
                        addBooleanProperty("has-accessibility-advisories", !stop?.accessibility?.advisories.isNullOrEmpty())
                        addBooleanProperty("is-destination", station.id in terminals)
                        addBooleanProperty("is-transfer-station", !stop?.transfers.isNullOrEmpty())
                        addNumberProperty("bearing", station.bearing)
                        addNumberProperty("offset-range", (north + south).distinct().size)
                        for (size in listOf("xsmall", "small", "medium")) addProperty("offset-$size", pair(0.0, 0.0))
                        addStringProperty("stop-routes-string", (north + south).distinct().sorted().joinToString(" "))
                    }
                })
            }
            4 -> snapshotFlow { Triple(vm.routes.value, vm.stations.value, vm.routeStops.value) }.collect { (routes, stations, stops) ->
                vm.labelLayerData.value = GeoJSONData(routes.values.flatMap { route ->
                    route.actualRoutings.values.flatten().flatten().distinct().mapNotNull { stopId ->
                        val station = stations[stopId] ?: return@mapNotNull null
                        val directions = stops[stopId]?.routes?.get(route.id).orEmpty()
                        Feature.fromGeometry(station.location, null, "${route.id}-$stopId").apply {
                            addStringProperty("id", "${route.id}-$stopId")
                            addStringProperty("stop-id", stopId)
                            addStringProperty("route-id", route.id)
                            addBooleanProperty("northbound-stop", Direction.NORTH in directions)
                            addBooleanProperty("southbound-stop", Direction.SOUTH in directions)
                            for (name in listOf("offset", "offset-northbound-only", "offset-southbound-only")) addProperty(name, pair(0.0, 0.0))
                        }
                    }
                })
            }
            5 -> snapshotFlow { Triple(vm.routes.value, vm.stations.value, vm.isInForeground.value) }.collectLatest { (routes, _, foreground) ->
                vm.trainPositions.value = routes.mapValues { (_, route) -> trainPositions(route) }
                // Trains move with the clock, so while the app is in view their positions are
                // recomputed even when the data stays the same.
                while (foreground) {
                    delay(5_000)
                    vm.trainPositions.value = routes.mapValues { (_, route) -> trainPositions(route) }
                }
            }
            else -> snapshotFlow { vm.trainPositions.value }.collect { positions ->
                val trains = positions.values.flatten()
                vm.trainMovements.value = trains
                vm.trainsData.value = GeoJSONData(trains.map { trainFeature(it) })
            }
        }
    }

    /** One line feature per route and stop pattern, with [extra] properties added. */
    private fun routeLines(
        shapes: Map<String, Map<List<String>, List<Point>>>,
        extra: (Route, Feature) -> Unit,
    ): List<Feature> = shapes.flatMap { (routeId, byPattern) ->
        val route = viewModel.getRoutesMap()[routeId] ?: return@flatMap emptyList()
        byPattern.values.mapIndexed { index, points ->
            Feature.fromGeometry(LineString.fromLngLats(points), null, "$routeId-$index").apply {
                addStringProperty("route-id", routeId)
                addStringProperty("color", hex(route.color))
                extra(route, this)
            }
        }
    }

    /**
     * Where each trip of [route] is now: between the last stop it has passed and the next one, in
     * proportion to the time between them. Trips not yet started wait at their first stop; trips
     * past their last stop are left out.
     */
    private fun trainPositions(route: Route): List<TrainPosition> {
        val now = Clock.System.now()
        val stations = viewModel.getStationsById()
        return route.trips.flatMap { (direction, trips) -> trips.map { direction to it } }.mapNotNull { (direction, trip) ->
            val stops = trip.stops.filter { stations.containsKey(StopIdNormalizer.canonicalId(it.stopId)) }
            val nextIndex = stops.indexOfFirst { it.time > now }
            if (nextIndex < 0) return@mapNotNull null
            val previous = stops[maxOf(nextIndex - 1, 0)]
            val next = stops[nextIndex]
            val from = stations.getValue(StopIdNormalizer.canonicalId(previous.stopId)).location
            val to = stations.getValue(StopIdNormalizer.canonicalId(next.stopId)).location
            val span = (next.time - previous.time).inWholeMilliseconds
            val fraction = if (span <= 0) 0.0 else ((now - previous.time).inWholeMilliseconds.toDouble() / span).coerceIn(0.0, 1.0)
            val path = LineString.fromLngLats(listOf(from, to))
            val travelled = TurfMeasurement.length(path, "kilometers") * fraction
            TrainPosition(
                trip.id, route.id, route.name, hex(route.color), hex(route.textColor),
                if (from == to) 0.0 else TurfMeasurement.bearing(from, to), direction, trip.isDelayed,
                TurfMeasurement.along(path, travelled, "kilometers"), previous.stopId, next.stopId, path, travelled,
            )
        }
    }

    private fun routesStopping(routes: Map<String, List<Direction>>?, direction: Direction): List<String> =
        routes.orEmpty().filterValues { direction in it }.keys.sorted()

    private fun strings(values: List<String>) = JsonArray().apply { values.forEach { add(it) } }

    private fun pair(x: Double, y: Double) = JsonArray().apply { add(x); add(y) }

    private fun hex(color: String) = if (color.startsWith("#")) color else "#$color"
}

/** The train drawn at [TrainPosition.location], with the properties the "train-positions" layer reads. */
fun trainFeature(position: TrainPosition): Feature =
    Feature.fromGeometry(position.location, null, position.id).apply {
        addStringProperty("id", position.id)
        addStringProperty("trip-id", position.id)
        addStringProperty("route-id", position.routeId)
        addStringProperty("route-name", position.routeName)
        addStringProperty("route-color", position.routeColor)
        addStringProperty("text-color", position.textColor)
        addBooleanProperty("is-x-route", position.routeName.endsWith("X"))
        addBooleanProperty("is-delayed", position.isDelayed)
        addStringProperty("direction", position.direction.name.lowercase())
        addNumberProperty("bearing", position.bearing)
        addNumberProperty("text-rotate", 0.0)
        addNumberProperty("text-rotate-manhattan-tilt", -29.0)
        addStringProperty("stop-id", position.nextStopId)
    }

/** The train's point [fraction] of the way from its last stop to where it is now. */
fun TrainPosition.positionAt(fraction: Double): Point =
    TurfMeasurement.along(path, distanceTraveled * fraction, "kilometers")
