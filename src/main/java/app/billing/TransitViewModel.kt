/*
 * Holds the transit state that the Compose screens and the map read, as snapshot states and
 * StateFlows filled from injected repositories. reloadData fetches routes, stops and alerts in
 * order, rebuilds the SubwayNetwork and the display stations from them, and only then stamps
 * lastRefreshed. Two Timer threads call refreshIfStale and updateNearbyStations, and both read
 * that stamp, so a failed reload is retried on a later tick. buildOffsetPaths turns flattened
 * tracks and per-edge route maps into drawn paths with sideways offsets per route, and
 * getTrainOffset later searches those paths to place a train beside its line. The trip helpers
 * find trips through the routes' trip lists and stations through displayStations, so they return
 * null or empty results until those have loaded.
 */
package app.billing

import android.app.Application
import android.content.Context
import android.util.Log
import android.widget.Toast
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.display.DetailedDisplayTrip
import app.display.DisplayRouteWithDepartureTimes
import app.display.DisplayStation
import app.display.DisplayStopRoute
import app.display.DisplayTripPastStop
import app.display.DisplayTripStop
import app.display.DisplayTripTransfersWithDepartureTimes
import app.model2.AlertService
import app.model2.AppContainerOwner
import app.model2.MtaAlertsRepository
import app.model2.RemoteCallWrapper
import app.model2.RoutesRepository
import app.model2.StationDetailsLoader
import app.model2.StopsRepository
import app.model2.SupportedVersionsRepository
import app.model2.TripTrackerService
import app.model3.APIStop
import app.model3.Borough
import app.model3.BusTransfer
import app.model3.ConnectionTransfer
import app.model3.Direction
import app.model3.DrawnTrack
import app.model3.FlattenedTrack
import app.model3.MtaAlert
import app.model3.OffsetLinePath
import app.model3.OffsetRun
import app.model3.OffsetTransition
import app.model3.Route
import app.model3.RouteSegment
import app.model3.RoutingOffsetPaths
import app.model3.SemanticVersion
import app.model3.Station
import app.model3.StationDetails
import app.model3.StationService
import app.model3.StopIdNormalizer
import app.model3.TrackEdge
import app.model3.TrackStation
import app.model3.TrainPosition
import app.model3.Trip
import app.model3.computeRouteOffsets
import app.model3.travelDirection
import app.settings.NotificationsService
import app.settings.SettingsStore
import app.settings.WrappedStats
import app.state.LoadState
import com.mapbox.maps.extension.compose.style.sources.GeoJSONData
import com.google.android.gms.internal.measurement.V1_2
import com.google.android.gms.internal.measurement.v1_2
import com.google.android.gms.internal.play_billing.q0_2
import com.google.firebase.messaging.FirebaseMessaging
import com.mapbox.geojson.LineString
import com.mapbox.geojson.MultiLineString
import com.mapbox.geojson.Point
import java.io.IOException
import java.util.Timer
import kotlin.concurrent.timerTask
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import mta.subway.SubwayNetwork
import retrofit2.HttpException

/**
 * The repositories arrive from the application's container through Factory below, so the load
 * methods here only call them and never build their own.
 */
class TransitViewModel(
    application: Application,
    val routesRepository: RoutesRepository,
    val stationsRepository: StationDetailsLoader,
    val stopsRepository: StopsRepository,
    val mtaAlertsRepository: MtaAlertsRepository,
    val supportedVersionsInfoRepository: SupportedVersionsRepository,
    val serverAlertRepository: RemoteCallWrapper,
    val tripTrackersRepository: TripTrackerService,
    val notificationsRepository: AlertService
) : AndroidViewModel(application) {

    @Volatile
    var refreshState: LoadState? = null
    var hasLoaded = false
    var refreshJob: Job? = null
    var selection: SelectionState? = null

    /**
     * Built on the application context, so the store does not hold on to any activity that created
     * this view model.
     */
    val settingsStore = SettingsStore(getApplication<Application>())

    /**
     * Set true when reloadData's coroutine starts and false when it finishes, whether the loads
     * succeeded or failed with a network or HTTP error.
     */
    val isLoading = mutableStateOf(false)
    // Flipped by BlinkTask on each tick while a search runs.
    @JvmField val isSearching = mutableStateOf(false)
    /**
     * Each of these states starts as Loading. reloadData and loadStations replace them with Loaded
     * and a timestamp, and only routesState is ever set to Failed by the code here.
     */
    val routesState = mutableStateOf<LoadState>(LoadState.Loading)
    val stationsState = mutableStateOf<LoadState>(LoadState.Loading)
    val stopsState = mutableStateOf<LoadState>(LoadState.Loading)
    val alertsState = mutableStateOf<LoadState>(LoadState.Loading)
    val tripsState = mutableStateOf<LoadState>(LoadState.Loading)

    /**
     * Written once a second by updateNearbyStations on the nearby timer's thread. Setting a
     * MutableStateFlow value is thread-safe, so no extra locking is needed for that write.
     */
    private val _nearbyStations = MutableStateFlow(NearestStationsUiState(emptyList(), null))
    val nearbyStations: StateFlow<NearestStationsUiState> = _nearbyStations.asStateFlow()

    val tripsByRoute = mutableStateOf<Map<String, Any>>(emptyMap())
    val routeStatuses = mutableStateOf<Map<String, Any>>(emptyMap())
    val routeDelays = mutableStateOf<Map<String, Any>>(emptyMap())
    /**
     * Keyed by route id, with one RoutingOffsetPaths per drawn track, the same shape
     * buildOffsetPaths returns. getTrainOffset searches these lists.
     */
    val offsetPathsByRoute = mutableStateOf<Map<String, List<RoutingOffsetPaths>>>(emptyMap())

    @Volatile
    var routeTracks: List<FlattenedTrack> = emptyList()

    /**
     * Same shape as the routesByEdge argument of buildOffsetPaths: each track edge maps the ids of
     * the routes on it to one Double per route.
     */
    @Volatile
    var edgeRoutes: Map<TrackEdge, Map<String, Double>> = emptyMap()

    /**
     * Keyed by canonical station id. getStationRouteWeights reads this map, and
     * getRouteStopDistance reads it through that method.
     */
    val stationRouteDistances = mutableStateOf<Map<String, Map<String, Double>>>(emptyMap())
    /**
     * Keyed by canonical station id and read by getRouteWeight, which falls back to 0.0 when the
     * station or the route is missing.
     */
    val stationRouteWeights = mutableStateOf<Map<String, Map<String, Double>>>(emptyMap())
    /**
     * Rebuilt as a whole by refreshDisplayStations. The keys are canonical ids, so
     * getDisplayStation canonicalises any stop id before it looks one up.
     */
    val displayStations = mutableStateOf<Map<String, DisplayStation>>(emptyMap())
    val mtaAlertsByRoute = mutableStateOf<Map<String, List<MtaAlert>>>(emptyMap())
    /**
     * A plain field rather than a state, so the UI does not react when it changes.
     * buildOffsetPaths maps route ids through it to decide whether the routes on an edge really
     * differ.
     */
    var routeAliases: Map<String, String> = emptyMap()
    val routes = mutableStateOf<Map<String, Route>>(emptyMap())
    val stationDetails = mutableStateOf<Map<String, StationDetails>>(emptyMap())
    val mtaAlertsByStation = mutableStateOf<Map<String, Any>>(emptyMap())
    /**
     * Starts true. checkAppVersion can only set it to false, never back to true.
     */
    val isVersionSupported = mutableStateOf(true)
    val isMapReady = mutableStateOf(false)
    val serverAlertTitle = mutableStateOf<String?>(null)
    val serverAlertMessage = mutableStateOf<String?>(null)
    val serverAlertLink = mutableStateOf<String?>(null)
    /**
     * Takes the fetched alert's version field, not an independent counter.
     */
    val serverAlertId = mutableStateOf(0)
    val isServerAlertDismissed = mutableStateOf(false)
    val directionFilter = mutableStateOf(ArrowDirection.BOTH)
    val lastRefreshed = mutableStateOf<Instant?>(null)
    val selectedTripId = mutableStateOf<String?>(null)
    val followTrain = mutableStateOf(false)
    val showStationLabels = mutableStateOf(false)
    val showTrainPositions = mutableStateOf(false)
    // The map colours delayed trains red while this is on.
    val showDelays = mutableStateOf(false)
    // On for a moment after a refresh (RefreshSuspendLambda's pulseTrips).
    val showTrips = mutableStateOf(false)
    // The map's sources, kept up to date by the MapFeatureUpdater jobs.
    val routeLayerData = mutableStateOf(GeoJSONData.DEFAULT)
    val stopLayerData = mutableStateOf(GeoJSONData.DEFAULT)
    val stationLayerData = mutableStateOf(GeoJSONData.DEFAULT)
    val labelLayerData = mutableStateOf(GeoJSONData.DEFAULT)
    val trainsData = mutableStateOf(GeoJSONData.DEFAULT)
    val trainMovements = mutableStateOf<List<TrainPosition>>(emptyList())
    // The train positions the map currently draws, by trip id.
    var drawnTrainPositions: Map<String, Point> = emptyMap()
    // What the map focuses on (station, route or trip); null while the open map is shown.
    val selectedPoint = mutableStateOf<app.route.ui.StopKind?>(null)
    val isInForeground = mutableStateOf(false)
    val isLocationPermissionGranted = mutableStateOf(false)
    val isTrackingLocation = mutableStateOf(false)
    val isCameraMoving = mutableStateOf(false)
    /**
     * Until a real location arrives, nearby stations are measured from this fixed point.
     */
    val currentLocation = mutableStateOf(Point.fromLngLat(-73.98119, 40.75855))
    val selectedStationId = mutableStateOf<String?>(null)
    val selectedItem = mutableStateOf<Any>(NoSelection)
    val stations = mutableStateOf<Map<String, Station>>(emptyMap())
    /**
     * Replaced as a whole by reloadData, which builds a new network from the loaded stations,
     * routes, stops and alerts. Until then it wraps four empty maps.
     */
    var network = SubwayNetwork(emptyMap(), emptyMap(), emptyMap(), emptyMap())
    val stationRoutes = mutableStateOf<Map<String, Any>>(emptyMap())
    val routeStops = mutableStateOf<Map<String, APIStop>>(emptyMap())
    val routeDirections = mutableStateOf<Map<String, Any>>(emptyMap())
    /**
     * For each route, the keys are stop-id lists and the values are shape coordinates.
     * getTripLineString picks the first key that contains every remaining stop of the trip.
     */
    val routeShapes = mutableStateOf<Map<String, Map<List<String>, List<Point>>>>(emptyMap())
    val stationServices = mutableStateOf<Map<String, StationService>>(emptyMap())
    /**
     * Keyed by route id. getTripLineString looks up a trip's current position here by trip id.
     */
    val trainPositions = mutableStateOf<Map<String, List<TrainPosition>>>(emptyMap())
    val selectedTrain = mutableStateOf<Any?>(null)

    private val _isSidebarOpen = MutableStateFlow(false)
    val isSidebarOpen: StateFlow<Boolean> = _isSidebarOpen.asStateFlow()

    private val _searchQuery = MutableStateFlow("")
    val searchQuery: StateFlow<String> = _searchQuery.asStateFlow()

    /**
     * displayStations is declared above and is still empty at construction, so this list starts
     * empty until refreshDisplayStations replaces it.
     */
    internal val _searchableStations = MutableStateFlow(getStopsById().values.toList())

    /**
     * A blank query returns every station; otherwise searchPlans matches and orders them. The flow
     * keeps running for 5 seconds after the last subscriber leaves.
     */
    val searchResults: StateFlow<List<DisplayStation>> =
        combine(searchQuery, _searchableStations) { query, stations ->
            if (query.isBlank()) stations else searchPlans(query, stations)
        }.stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5_000),
            getStopsById().values.toList().sortedWith(
                v1_2.i({ station: DisplayStation -> station.name }, { station: DisplayStation -> station.id })
            )
        )

    /**
     * Each Timer runs its tasks on its own background thread. onCleared cancels both timers.
     */
    private val refreshTimer = Timer()
    private val nearbyTimer = Timer()

    /**
     * The loads run one after another in a single coroutine, ending with the first refresh. The
     * refresh check starts after 10 seconds and repeats every 10 seconds, while nearby stations
     * update every second from the start. Both run on Timer threads.
     */
    init {
        viewModelScope.launch { initialize() }
        refreshTimer.schedule(timerTask { refreshIfStale() }, 10000L, 10000L)
        // A delay of 0 runs the first nearby update at once, before any data has loaded, so the
        // first states reflect the empty network and a null refresh time.
        nearbyTimer.schedule(timerTask { updateNearbyStations() }, 0L, 1000L)
    }

    /**
     * Stops both timers so their threads stop calling into a cleared view model. super.onCleared
     * is called after that, and viewModelScope's coroutines are cancelled with the view model.
     */
    override fun onCleared() {
        refreshTimer.cancel()
        nearbyTimer.cancel()
        super.onCleared()
    }

    /**
     * Delegates to the current network, so the answer reflects the data from the last successful
     * reloadData.
     */
    fun isTransferAvailable(fromRouteId: String, toRouteId: String? = null, stopId: String): Boolean =
        network.isStopFiltered(fromRouteId, toRouteId, stopId, false)

    /**
     * A null alert leaves all four fields unchanged. isServerAlertDismissed is not touched here.
     */
    suspend fun loadServerAlert() {
        try {
            val alert = serverAlertRepository.fetch()
            if (alert != null) {
                serverAlertTitle.value = alert.title
                serverAlertMessage.value = alert.subtitle
                serverAlertLink.value = alert.url
                serverAlertId.value = alert.version
            }
        } catch (e: IOException) {
            // The server alert is optional; keep the current values when it can't be fetched.
        } catch (e: HttpException) {
        }
    }

    /**
     * Works in four passes. First it computes an offset for every route on every edge and signs it
     * per track by the track's edge direction. Then it spreads routes apart where several end at
     * one station with offsets too close together. Finally it cuts each track into runs of equal
     * offset joined by eased transitions and splits the result into constant-offset pieces. The
     * returned map gives each route id one RoutingOffsetPaths per track that has at least two
     * points, in track order.
     */
    fun buildOffsetPaths(
        tracks: ArrayList<FlattenedTrack>,
        routesByEdge: Map<TrackEdge, Map<String, Double>>,
        edgeDirections: Map<TrackEdge, Double>
    ): LinkedHashMap<String, MutableList<RoutingOffsetPaths>> {
        // Keys are the route sets found on edges beside a listed station, and values are the
        // listed group. A key is recorded only when the edge carries a route from the group and
        // also a route outside it.
        val primaryMerges = findMergedRouteGroups(PRIMARY_ROUTE_MERGES, tracks, routesByEdge)
        val secondaryMerges = findMergedRouteGroups(SECONDARY_ROUTE_MERGES, tracks, routesByEdge)

        // Near stations with a fixed route order, edges shared by those routes use that order.
        val orderOverrides = LinkedHashMap<Set<String>, List<String>>()
        for (track in tracks) {
            val distances = track.distances
            for (station in track.stations) {
                val order = ROUTE_ORDER_OVERRIDES[StopIdNormalizer.canonicalId(station.stopId)] ?: continue
                // Station indices outside the distances list are skipped. Everything below
                // therefore reads distance values only for stations that are on the track.
                if (station.index >= 0 && station.index < distances.size) {
                    val stationDistance = distances[station.index]
                    // Each edge is taken when either of its ends lies within 800 of the station
                    // along the track. Reading distances[index + 1] relies on distances having one
                    // entry per point, which is one more than the number of edges.
                    track.edges.forEachIndexed { index, edge ->
                        if (abs(distances[index] - stationDistance) < 800.0 ||
                            abs(distances[index + 1] - stationDistance) < 800.0
                        ) {
                            val routes = routesByEdge[edge]?.keys?.toSet()
                            if (routes != null && order.containsAll(routes)) {
                                // The override is recorded only when the routes still differ after
                                // alias mapping. For example, routes {"4","5"} with no aliases
                                // give a set of size 2, so the order is kept. If "5" were aliased
                                // to "4", the set would collapse to one and no override would be
                                // recorded.
                                if (routes.map { routeAliases[it] ?: it }.toSet().size > 1) {
                                    orderOverrides[routes] = order
                                }
                            }
                        }
                    }
                }
            }
        }

        // Each edge's routes get offsets from computeRouteOffsets, together with any merge groups
        // and order override for that exact route set. A missing edge direction counts as 1.0, so
        // the last argument is false.
        val offsetsByEdge = routesByEdge.mapValues { (edge, routes) ->
            val routeSet = routes.keys.toSet()
            val direction = edgeDirections[edge]
            computeRouteOffsets(
                routes,
                routeAliases,
                primaryMerges[routeSet] ?: emptySet(),
                secondaryMerges[routeSet] ?: emptySet(),
                orderOverrides[routeSet] ?: emptyList(),
                (direction ?: 1.0) < 0.0
            )
        }

        // The edge offset for the track's own route is multiplied by the track's direction on that
        // edge. Two tracks running over one edge in opposite directions therefore get opposite
        // signs. Edges without an offset use 0.0.
        val scaledTracks = tracks.map { track ->
            val offsets = track.edges.mapIndexed { index, edge ->
                track.edgeDirections[index] * (offsetsByEdge[edge]?.get(track.routeId) ?: 0.0)
            }
            // Edges missing from routesByEdge count as carrying one route. routeCountsAround reads
            // these counts later to decide which way a transition leans.
            val routeCounts = track.edges.map { edge -> routesByEdge[edge]?.size ?: 1 }
            track.copy(edgeOffsets = offsets, edgeRouteCounts = routeCounts)
        }
        // A mutable copy, so the end-spreading pass can replace tracks by index while the indices
        // stored in TrackEnding stay valid.
        val adjustedTracks = scaledTracks.toMutableList()

        val stationsById = getStationsById()
        // Every track with at least one edge registers two ends: its first routing stop with atEnd
        // false, and its last routing stop with atEnd true. Both are keyed by canonical station
        // id.
        val endsByStation = LinkedHashMap<String, MutableList<TrackEnding>>()
        adjustedTracks.forEachIndexed { index, track ->
            if (track.edges.isNotEmpty()) {
                endsByStation.getOrPut(StopIdNormalizer.canonicalId(track.routing.first())) { ArrayList() }
                    .add(TrackEnding(index, false))
                endsByStation.getOrPut(StopIdNormalizer.canonicalId(track.routing.last())) { ArrayList() }
                    .add(TrackEnding(index, true))
            }
        }

        // Routes ending at the same station with nearly equal offsets are spread apart.
        for ((stationId, ends) in endsByStation) {
            // After sorting by route order and then by atEnd, only the first end of each route is
            // kept. A route with several tracks ending here therefore adds one offset, not
            // several.
            val firstEndByRoute = LinkedHashMap<String, TrackEnding>()
            val sortedEnds = ends.sortedWith(
                v1_2.i(
                    { end: TrackEnding -> ROUTE_INDEX[adjustedTracks[end.trackIndex].routeId] },
                    { end: TrackEnding -> end.atEnd }
                )
            )
            for (end in sortedEnds) {
                val routeId = adjustedTracks[end.trackIndex].routeId
                if (firstEndByRoute[routeId] == null) {
                    firstEndByRoute[routeId] = end
                }
            }
            // Spreading needs at least two distinct routes ending at the station.
            if (firstEndByRoute.size >= 2) {
                val endOffsets = LinkedHashMap<String, Double>()
                val endEdges = LinkedHashMap<String, TrackEdge>()
                for ((routeId, end) in firstEndByRoute) {
                    val track = adjustedTracks[end.trackIndex]
                    val edgeIndex = if (end.atEnd) track.edges.size - 1 else 0
                    // travelDirection turns the track's edge offset into a side relative to this
                    // station, so ends arriving and ends leaving can be compared on one scale.
                    val sign = travelDirection(track, stationsById, stationId, end.atEnd)
                    endOffsets[routeId] = track.edgeOffsets[edgeIndex] * sign
                    endEdges[routeId] = track.edges[edgeIndex]
                }
                // Gaps are taken between neighbouring sorted offsets. For example, offsets -1, 0
                // and 3 give gaps 1 and 3; the gap of 1 is under 1.7, so spreading runs if the
                // ends lie on at least two distinct edges.
                val gaps = endOffsets.values.sorted().zipWithNext()
                if (gaps.any { (lower, upper) -> upper - lower < 1.7 } && endEdges.values.toSet().size >= 2) {
                    // Routes sharing an end edge form a group. Each group is placed by its mean
                    // offset, with ties broken by its first route's index. Within a group, routes
                    // are ordered by offset and then by route index.
                    val routesByEndEdge = endOffsets.keys.groupBy { endEdges[it]!! }
                    val groups = routesByEndEdge.values.map { routeIds ->
                        val groupOffset = routeIds.sumOf { endOffsets[it]!! } / routeIds.size
                        Pair(
                            groupOffset,
                            routeIds.sortedWith(
                                v1_2.i(
                                    { routeId: String -> endOffsets[routeId] },
                                    { routeId: String -> ROUTE_INDEX[routeId] }
                                )
                            )
                        )
                    }
                    val orderedRoutes = groups.sortedWith(
                        v1_2.i(
                            { group: Pair<Double, List<String>> -> group.first },
                            { group: Pair<Double, List<String>> -> ROUTE_INDEX[group.second.first()] }
                        )
                    ).flatMap { it.second }
                    val averageOffset = endOffsets.values.sum() / endOffsets.size
                    // The targets are spaced 2 apart and centred on the mean of the original
                    // offsets. For example, offsets -1, 0 and 3 have a mean of 0.667 and a centre
                    // of 1, so the targets are -1.333, 0.667 and 2.667.
                    val center = (orderedRoutes.size - 1) / 2.0
                    orderedRoutes.forEachIndexed { position, routeId ->
                        val targetOffset = (position - center) * 2.0 + averageOffset
                        // The target is applied to every end of that route at this station, not
                        // just the end chosen above. It is turned back into a track-relative sign
                        // with travelDirection.
                        for (end in ends) {
                            if (adjustedTracks[end.trackIndex].routeId == routeId) {
                                val track = adjustedTracks[end.trackIndex]
                                val offset = travelDirection(track, stationsById, stationId, end.atEnd) * targetOffset
                                val distances = track.distances
                                val newOffsets = track.edgeOffsets.toMutableList()
                                // Only edges within 150 of the station end get the new offset. The
                                // loop stops at the first edge further away, so offsets further
                                // along the track stay as they were.
                                if (end.atEnd) {
                                    val totalDistance = distances.last()
                                    for (index in track.edges.size - 1 downTo 0) {
                                        if (totalDistance - distances[index + 1] >= 150.0) break
                                        newOffsets[index] = offset
                                    }
                                } else {
                                    for (index in 0 until track.edges.size) {
                                        if (distances[index] >= 150.0) break
                                        newOffsets[index] = offset
                                    }
                                }
                                adjustedTracks[end.trackIndex] = track.copy(edgeOffsets = newOffsets)
                            }
                        }
                    }
                }
            }
        }

        val pathsByRoute = LinkedHashMap<String, MutableList<RoutingOffsetPaths>>()
        for (track in adjustedTracks) {
            // Tracks with fewer than two points produce no paths and are left out of the result.
            val paths = if (track.points.size < 2) {
                null
            } else {
                val distances = track.distances

                // Neighbouring edges with the same offset are joined into one run covering their
                // distances. This only works because OffsetRun's end field can be changed in
                // place.
                val runs = ArrayList<OffsetRun>()
                track.edgeOffsets.forEachIndexed { index, offset ->
                    val last = runs.lastOrNull()
                    if (last != null && last.offset == offset) {
                        last.end = distances[index + 1]
                    } else {
                        runs.add(OffsetRun(distances[index], distances[index + 1], offset))
                    }
                }

                // Short runs between two runs with the same offset are absorbed.
                val mergedRuns = ArrayList<OffsetRun>()
                for (run in runs) {
                    val last = mergedRuns.lastOrNull()
                    // A run shorter than 80 that sits between two runs with the same offset is
                    // removed, and the earlier run is stretched to the current run's end. For
                    // example, runs 2 (0–500), 0 (500–550) and 2 (550–900) become a single run of
                    // 2 from 0 to 900.
                    if (mergedRuns.size >= 2 && last != null && last.end - last.start < 80.0 &&
                        mergedRuns[mergedRuns.size - 2].offset == run.offset
                    ) {
                        mergedRuns[mergedRuns.size - 2].end = run.end
                        mergedRuns.removeAt(mergedRuns.size - 1)
                    } else if (last != null && last.offset == run.offset) {
                        last.end = run.end
                    } else {
                        mergedRuns.add(OffsetRun(run.start, run.end, run.offset))
                    }
                }

                // Distances of the track's stations, leaving out any station whose index is out of
                // range. The lambda below finds the edge that starts at or before a distance and
                // returns the route counts of that edge and the edge before it. It returns null
                // when either edge is missing, as at the track's start.
                val stationDistances = track.stations.mapNotNull { distances.getOrNull(it.index) }
                val routeCountsAround = { distance: Double ->
                    val edgeIndex = distances.indexOfLast { it <= distance }
                    val countBefore = track.edgeRouteCounts.getOrNull(edgeIndex - 1)
                    val countAfter = track.edgeRouteCounts.getOrNull(edgeIndex)
                    if (countBefore != null && countAfter != null) Pair(countBefore, countAfter) else null
                }

                // One transition is built at each boundary between consecutive merged runs.
                // previousEnd stops a transition from starting before the previous one ends.
                val transitions = ArrayList<OffsetTransition>()
                var previousEnd = mergedRuns.firstOrNull()?.start ?: 0.0
                mergedRuns.forEachIndexed { index, run ->
                    if (index != 0) {
                        val previous = mergedRuns[index - 1]
                        val runStart = run.start
                        val toOffset = run.offset
                        val delta = toOffset - previous.offset
                        // The length grows with the size of the offset change. A change of 2 gives
                        // max(160, 0 × 70 + 240) = 240, and a change of 6 gives max(160, 2 × 70 +
                        // 720) = 860.
                        val length = max(160.0, max(abs(delta) - 4.0, 0.0) * 70.0 + abs(delta) * 120.0)
                        val counts = routeCountsAround(runStart)
                        // When the route count changes at the boundary, shiftsLate is set if the
                        // count grows. Otherwise it is set when the offset moves away from zero or
                        // keeps its size.
                        val shiftsLate = if (counts != null && counts.first != counts.second) {
                            counts.first < counts.second
                        } else {
                            abs(previous.offset) <= abs(toOffset)
                        }
                        val isLargeShift = abs(delta) > 4.0
                        var lead = if (isLargeShift) 24.0 else 0.15 * length
                        // With shiftsLate, most of the length goes before the boundary. For a
                        // change of 2, the lead of 0.15 × 240 = 36 becomes 204. lead / length *
                        // length equals lead, and it is further capped by the room back to the
                        // later of the previous run's start and the previous transition's end.
                        if (shiftsLate) {
                            lead = length - lead
                        }
                        var before = min(lead / length * length, max(runStart - max(previous.start, previousEnd), 0.0))
                        // After the boundary, the transition may use at most the rest of its
                        // length, and at most 45% of the next run, or 90% when that run is the
                        // last one.
                        var after = min(
                            length - before,
                            (run.end - run.start) * (if (index + 1 < mergedRuns.size) 0.45 else 0.9)
                        )
                        // Only changes larger than 4 get a distance that must stay clear of
                        // stations. A change of 6 gives 6 × 120 × 0.75 = 540.
                        val shiftDistance = if (isLargeShift) abs(delta) * 120.0 * 0.75 else 0.0
                        // Keep the transition clear of the nearest stations.
                        val minAhead = if (shiftsLate) 1.0 else max(1.0, shiftDistance - before)
                        val nextStation = stationDistances.firstOrNull { it > runStart + minAhead }
                        if (nextStation != null) {
                            after = min(after, nextStation - runStart)
                        }
                        val minBehind = if (shiftsLate) max(1.0, shiftDistance - after) else 1.0
                        val previousStation = stationDistances.lastOrNull { it < runStart - minBehind }
                        if (previousStation != null) {
                            before = min(before, runStart - previousStation)
                        }
                        // The transition covers runStart - before to runStart + after and blends
                        // from the previous run's offset to this run's offset.
                        val transitionEnd = runStart + after
                        transitions.add(OffsetTransition(runStart - before, transitionEnd, previous.offset, toOffset))
                        previousEnd = transitionEnd
                    }
                }

                val coordinates = track.points
                // Without transitions the track is drawn as it is: one offset per edge, and each
                // original point maps to its own index.
                val offsetPath = if (transitions.isEmpty()) {
                    DrawnTrack(coordinates, track.edgeOffsets, coordinates.indices.toList())
                } else {
                    // Otherwise every edge is resampled at the sample distances of the transitions
                    // that overlap it. stopIndices records, for each original point, the index of
                    // the last path point placed on its edge. That gives trackPointIndices the
                    // same length as the original point list.
                    val points = mutableListOf(coordinates.first())
                    val pointOffsets = ArrayList<Double>()
                    val stopIndices = mutableListOf(0)
                    for (segmentIndex in track.edgeOffsets.indices) {
                        val segmentStart = distances[segmentIndex]
                        val segmentEnd = distances[segmentIndex + 1]
                        val breaks: List<Double> = if (segmentEnd <= segmentStart) {
                            emptyList()
                        } else {
                            val samples = ArrayList<Double>()
                            for (transition in transitions) {
                                if (!(transition.end <= segmentStart) && !(transition.start >= segmentEnd)) {
                                    // stepCount splits each overlapping transition into equal
                                    // steps. Only sample distances strictly inside the edge are
                                    // kept, and a step of zero or less adds none.
                                    val step = (transition.end - transition.start) / transition.stepCount()
                                    if (!(step <= 0.0)) {
                                        val steps = transition.stepCount()
                                        for (stepIndex in 0..steps) {
                                            val sampleDistance = stepIndex * step + transition.start
                                            if (sampleDistance > segmentStart && sampleDistance < segmentEnd) {
                                                samples.add(sampleDistance)
                                            }
                                        }
                                    }
                                }
                            }
                            samples.sorted()
                        }
                        var previousDistance = segmentStart
                        for (sampleDistance in breaks + segmentEnd) {
                            val startPoint = coordinates[segmentIndex]
                            val endPoint = coordinates[segmentIndex + 1]
                            // A zero-length edge gets no samples and a fraction of 1.0, so it
                            // contributes at most its end point.
                            val fraction = if (segmentEnd > segmentStart) {
                                (sampleDistance - segmentStart) / (segmentEnd - segmentStart)
                            } else {
                                1.0
                            }
                            // Coordinates are interpolated linearly along the edge and rounded to
                            // six decimal places before they are compared with the last point.
                            val longitude = Math.round(
                                ((endPoint.longitude() - startPoint.longitude()) * fraction + startPoint.longitude()) * 1E6
                            ) / 1E6
                            val latitude = Math.round(
                                ((endPoint.latitude() - startPoint.latitude()) * fraction + startPoint.latitude()) * 1E6
                            ) / 1E6
                            val point = Point.fromLngLat(longitude, latitude)
                            // A point equal to the last one after rounding is dropped. This keeps
                            // pointOffsets at exactly one entry per path segment, which is the
                            // number of points minus one.
                            if (point != points.last()) {
                                // Each new segment takes its offset at its midpoint. Where
                                // transitions overlap, the first one containing the midpoint wins,
                                // and outside all transitions the edge's own offset applies.
                                val midpoint = (previousDistance + sampleDistance) / 2
                                var offset = track.edgeOffsets[segmentIndex]
                                for (transition in transitions) {
                                    if (midpoint >= transition.start && midpoint <= transition.end) {
                                        offset = if (transition.end <= transition.start) {
                                            transition.toOffset
                                        } else {
                                            // Progress is clamped to 0..1. For example, blending
                                            // from 0 to 2 at the middle gives (3 − 1) × (2 × 0.25)
                                            // + 0 = 1.0.
                                            val progress = min(
                                                max((midpoint - transition.start) / (transition.end - transition.start), 0.0),
                                                1.0
                                            )
                                            // Smoothstep easing between the two offsets, rounded to hundredths.
                                            Math.round(
                                                ((3 - 2 * progress) *
                                                    ((transition.toOffset - transition.fromOffset) * progress * progress) +
                                                    transition.fromOffset) * 100
                                            ) / 100.0
                                        }
                                        break
                                    }
                                }
                                pointOffsets.add(offset)
                                points.add(point)
                            }
                            previousDistance = sampleDistance
                        }
                        stopIndices.add(points.size - 1)
                    }
                    DrawnTrack(points, pointOffsets, stopIndices)
                }

                // Split the path into pieces of constant offset.
                val pathPoints = offsetPath.points
                val pathOffsets = offsetPath.offsets
                val segments = ArrayList<OffsetLinePath>()
                // Offset i belongs to the segment from point i to point i + 1. A new piece starts
                // at the point where the offset changes, sharing that point with the previous
                // piece, and startIndex is the index of the piece's first point in pathPoints. For
                // example, offsets [1, 1, 2] give a piece over points 0..2 starting at 0 and a
                // piece over points 2..3 starting at 2.
                var currentPoints = mutableListOf(pathPoints.first())
                var currentOffset = pathOffsets.firstOrNull() ?: 0.0
                var startIndex = 0
                pathOffsets.forEachIndexed { index, offset ->
                    if (offset != currentOffset) {
                        if (currentPoints.size > 1) {
                            segments.add(OffsetLinePath(track.routing, currentPoints.toList(), currentOffset, startIndex))
                        }
                        startIndex = currentPoints.size - 1 + startIndex
                        currentPoints = mutableListOf(pathPoints[index])
                        currentOffset = offset
                    }
                    currentPoints.add(pathPoints[index + 1])
                }
                if (currentPoints.size > 1) {
                    segments.add(OffsetLinePath(track.routing, currentPoints.toList(), currentOffset, startIndex))
                }

                // Each station's original point index is mapped to its index in the drawn path.
                // Stations past the end of trackPointIndices are left out.
                val pathStations = track.stations.mapNotNull { station ->
                    val pointIndex = offsetPath.trackPointIndices.getOrNull(station.index)
                    if (pointIndex != null) TrackStation(pointIndex, StopIdNormalizer.canonicalId(station.stopId)) else null
                }

                // Very short pieces are extended along the path so they stay visible.
                val extendedSegments = segments.map { segment ->
                    val segmentPoints = segment.coordinates.toMutableList()
                    // The piece's length is the sum of V1_2.u over each consecutive pair of its
                    // points, called with "meters".
                    var length = 0.0
                    for ((from, to) in segmentPoints.zipWithNext()) {
                        length = V1_2.u(from, to, "meters") + length
                    }
                    // Index in pathPoints of the piece's last point. The loop keeps appending
                    // following path points until the length reaches 10 or the path ends.
                    var lastIndex = segmentPoints.size + segment.startIndex - 1
                    while (length < 10.0) {
                        val nextIndex = lastIndex + 1
                        if (nextIndex >= pathPoints.size) break
                        length += V1_2.u(pathPoints[lastIndex], pathPoints[nextIndex], "meters")
                        segmentPoints.add(pathPoints[nextIndex])
                        lastIndex = nextIndex
                    }
                    OffsetLinePath(segment.routing, segmentPoints.toList(), segment.offset, segment.startIndex)
                }

                RoutingOffsetPaths(track.routing, pathStations, extendedSegments)
            }
            if (paths != null) {
                // Several tracks of one route each add their own entry, in the order of
                // adjustedTracks.
                pathsByRoute.getOrPut(track.routeId) { ArrayList() }.add(paths)
            }
        }
        return pathsByRoute
    }

    /**
     * The stations as the screens and the search show them (as RefreshSuspendLambda's
     * refreshStationDetails, which then waits on the never-ending map updaters of StartupLambda's
     * lambda 2, so a refresh can't call it): one per canonical id, aliases left out,
     * a merged station without its secondary name, with its daytime lines and the lines that stop
     * there now. The search looks through them from then on.
     */
    private fun refreshDisplayStations() {
        // Stations whose id is an alias are left out, and each remaining station is stored under
        // its canonical id.
        displayStations.value = stations.value.values
            .filter { !StopIdNormalizer.aliases.containsKey(it.id) }
            .associate { station ->
                val id = StopIdNormalizer.canonicalId(station.id)
                val routeIds = StopIdNormalizer.getRoutes(id)
                // Collects the daytime routes of every id that StopIdNormalizer.getRoutes returns
                // for the canonical id, each listed once and sorted. Route ids with no entry in
                // routes are dropped.
                val daytimeRoutes = routeIds.flatMap { stations.value[it]?.daytimeRoutes.orEmpty() }.distinct().sorted()
                id to DisplayStation(
                    id,
                    station.name,
                    if (routeIds.size > 1) null else station.secondaryName,
                    station.location,
                    station.borough,
                    routeStops.value[id]?.accessibility,
                    daytimeRoutes.mapNotNull { routes.value[it]?.toSummary() }.map { DisplayStopRoute(it, null) },
                    network.getStationDirections(id),
                )
            }
        // Updating this source makes searchResults recompute with the current query over the new
        // stations.
        _searchableStations.value = getStopsById().values.toList()
    }

    /**
     * stations is filled before stationsState becomes Loaded, so anything that sees Loaded also
     * finds the data. Repository failures are not caught here and reach the caller.
     */
    suspend fun loadStations() {
        val result = stationsRepository.loadStationDetails()
        stations.value = V1_2.o(result)
        stationsState.value = LoadState.Loaded(Clock.System.now())
    }

    /**
     * Runs every second on the nearby timer's thread and reads the current location and the last
     * refresh time as they are at that moment.
     */
    fun updateNearbyStations() {
        val state = NearestStationsUiState(network.findNearbyStations(currentLocation.value), getLastRefreshTime())
        _nearbyStations.value = state
    }

    suspend fun checkAppVersion() {
        try {
            val info = supportedVersionsInfoRepository.api.getSupportedVersionsInfo()
            // A listed build string disables the app outright, and the minimum-version comparison
            // is skipped.
            if (info.disabledBuildVersions.contains("101")) {
                isVersionSupported.value = false
                return
            }
            val minimumVersion = info.parseVersion()
            // The running version is written in here. It is split on dots, and a missing third
            // part counts as 0.
            val currentVersion = "2.2.1".split(".")
            val current = SemanticVersion(
                currentVersion[0].toInt(),
                currentVersion[1].toInt(),
                currentVersion.getOrNull(2)?.toInt() ?: 0
            )
            // Only a minimum strictly above the running version marks it unsupported; an equal
            // version passes.
            if (minimumVersion.compareTo(current) > 0) {
                isVersionSupported.value = false
            }
        } catch (e: IOException) {
            // Retried after a pause, apart from the other loads, so that they go on meanwhile.
            viewModelScope.launch { delay(10_000); checkAppVersion() }
        } catch (e: HttpException) {
            viewModelScope.launch { delay(10_000); checkAppVersion() }
        }
    }

    /**
     * Looks at each path of the route that has both stops at different positions, and keeps only
     * the point range between them. The offset comes from the piece whose point from q0_2.v lies
     * closest to the location, and it is negated when the train runs from the later stop back to
     * the earlier one. Returns null when no path has both stops.
     */
    fun getTrainOffset(routeId: String, previousStopId: String, nextStopId: String, location: Point): Double? {
        val paths = offsetPathsByRoute.value[routeId]
        var offset: Double? = null
        var closestDistance = 0.0
        var closestStartIndex = 0
        for (path in paths ?: emptyList()) {
            val previous = path.findOffsetForStop(previousStopId) ?: continue
            val next = path.findOffsetForStop(nextStopId) ?: continue
            if (previous.order == next.order) continue
            val fromIndex = min(previous.pointIndex, next.pointIndex)
            val toIndex = max(previous.pointIndex, next.pointIndex)
            val sign = if (previous.order < next.order) 1.0 else -1.0
            for (segment in path.paths) {
                val startIndex = segment.startIndex
                val segmentPoints = segment.coordinates
                // Clips the piece to the stops' range. For example, a piece starting at 10 with
                // six points (path indices 10..15), with stops at 12 and 20, gives first 2 and
                // last 5, which are points 12..15.
                val first = max(fromIndex - startIndex, 0)
                val last = min(toIndex - startIndex, segmentPoints.size - 1)
                if (first < last) {
                    val nearest = q0_2.v(location, segmentPoints.subList(first, last + 1)).geometry() as Point?
                    if (nearest != null) {
                        val distance = V1_2.u(nearest, location, "meters")
                        // Nearly equal distances prefer the later piece of the path.
                        val isCloser = if (abs(distance - closestDistance) < 1.0) {
                            startIndex > closestStartIndex
                        } else {
                            distance < closestDistance
                        }
                        // The first candidate is always taken because offset is still null, so the
                        // starting closestDistance of 0.0 never blocks it.
                        if (offset == null || isCloser) {
                            offset = segment.offset * sign
                            closestStartIndex = startIndex
                            closestDistance = distance
                        }
                    }
                }
            }
        }
        return offset
    }

    /**
     * The attempt number is passed straight to getRoutes. The later loads run only if the earlier
     * ones succeeded, so an alert failure can leave stopsState Loaded while routesState becomes
     * Failed.
     */
    fun reloadData(attempt: Int) {
        viewModelScope.launch {
            isLoading.value = true
            try {
                routes.value = routesRepository.getRoutes(attempt)
                loadStops()
                stopsState.value = LoadState.Loaded(Clock.System.now())
                loadAlerts()
                alertsState.value = LoadState.Loaded(Clock.System.now())
                // Uses whatever stations.value holds at this moment. Stations loaded after this
                // point only reach the network on the next reload.
                network = SubwayNetwork(stations.value, routes.value, routeStops.value, mtaAlertsByRoute.value)
                refreshDisplayStations()
                // lastRefreshed is set only after the routes have loaded, which is what
                // refreshIfStale measures against; the screens reload on it, so the network they
                // read is built first.
                lastRefreshed.value = Clock.System.now()
                // Trips come with their routes.
                routesState.value = LoadState.Loaded(lastRefreshed.value!!)
                tripsState.value = routesState.value
            } catch (e: IOException) {
                // The data already shown stays; the failed state reports the network error.
                routesState.value = LoadState.Failed
            } catch (e: HttpException) {
                routesState.value = LoadState.Failed
            }
            isLoading.value = false
        }
    }

    /**
     * Each id is checked by its canonical form, but the original ids are the ones returned, in
     * input order.
     */
    fun filterKnownStations(stationIds: Iterable<String>): ArrayList<String> =
        stationIds.filterTo(ArrayList()) { getStationsById().containsKey(StopIdNormalizer.canonicalId(it)) }

    /**
     * A point equal to the previously added one is skipped, so the shared endpoint at the join
     * between two segments appears only once.
     */
    fun getPathPoints(stationIds: List<String>): ArrayList<Point> {
        val points = ArrayList<Point>()
        for (segment in buildRouteSegments(stationIds)) {
            for (point in segment.coordinates) {
                if (point != points.lastOrNull()) {
                    points.add(point)
                }
            }
        }
        return points
    }

    /**
     * An empty list makes first() throw NoSuchElementException.
     */
    fun buildRouteSegments(stationIds: List<String>): ArrayList<RouteSegment> {
        val segments = ArrayList<RouteSegment>()
        var previousId = stationIds.first()
        for (stationId in stationIds.slice(1 until stationIds.size)) {
            val from = getStationsById()[previousId]
            // An unknown station is skipped without advancing previousId, so the next leg starts
            // from the last known station.
            val to = getStationsById()[stationId] ?: continue
            if (from != null) {
                val stations = getStationsById()
                val targetId = to.id
                var path: ArrayList<RouteSegment>? = null
                val start = stations[previousId]
                if (start != null && start.paths.isNotEmpty()) {
                    // Breadth-first search over the station graph for a route to the next station.
                    val visited = mutableSetOf(previousId)
                    val queue = ArrayDeque(listOf(listOf(previousId)))
                    while (queue.isNotEmpty()) {
                        val route = queue.removeFirst()
                        val station = stations[route.last()] ?: continue
                        val neighbours = station.paths
                        // Once the target is a neighbour, the route and the target become
                        // segments. Each segment runs from the from-station's location through the
                        // stored path points to the to-station's location, and pairs missing any
                        // of these are dropped.
                        if (neighbours.containsKey(targetId)) {
                            val found = ArrayList<RouteSegment>()
                            for ((fromId, toId) in (route + targetId).zipWithNext()) {
                                val fromStation = stations[fromId]
                                val toStation = stations[toId]
                                val points = fromStation?.paths?.get(toId)
                                val segment = if (fromStation != null && toStation != null && points != null) {
                                    RouteSegment(fromId, toId, listOf(fromStation.location) + points + listOf(toStation.location))
                                } else {
                                    null
                                }
                                if (segment != null) {
                                    found.add(segment)
                                }
                            }
                            path = found
                            break
                        }
                        // Routes longer than 12 stations are not expanded, which limits the search
                        // depth. Neighbours are visited in sorted order, so the same input always
                        // finds the same route.
                        if (route.size > 12) continue
                        for (neighbourId in neighbours.keys.sorted()) {
                            if (!visited.contains(neighbourId) && stations[neighbourId] != null) {
                                visited.add(neighbourId)
                                queue.addLast(route + neighbourId)
                            }
                        }
                    }
                }
                if (path != null) {
                    segments.addAll(path)
                } else {
                    // With no stored paths or no route found, the leg becomes a straight line
                    // between the two station locations.
                    segments.add(RouteSegment(previousId, stationId, listOf(from.location, to.location)))
                }
            }
            previousId = stationId
        }
        return segments
    }

    fun getStationDetailsMap(): Map<String, StationDetails> = stationDetails.value

    /**
     * Stops after the last stop made are upcoming. For example, stops A, B, C, D with B last made
     * give upcoming C, D and past A, B. If the last stop made is null or not on the trip, every
     * stop counts as upcoming.
     */
    fun getDetailedTrip(routeId: String, tripId: String): DetailedDisplayTrip? {
        val trip = findTrip(routeId, tripId) ?: return null
        val lastStopMade = trip.lastStopMade
        val stops = trip.stops
        var firstUpcomingIndex = 0
        if (lastStopMade != null) {
            val lastStopIndex = stops.indexOfFirst { it.stopId == lastStopMade }
            if (lastStopIndex > -1) {
                firstUpcomingIndex = lastStopIndex + 1
            }
        }
        val upcomingStops = stops.slice(firstUpcomingIndex..stops.lastIndex)
        if (upcomingStops.isEmpty()) return null
        val pastStops = stops.take(firstUpcomingIndex)
        val lastStop = stops.lastOrNull() ?: return null
        val terminal = getStationsById()[lastStop.stopId] ?: return null
        // findTrip returned a trip, and it only searches under getRoutesMap()[routeId], so the
        // route exists here.
        val route = getRoutesMap()[routeId]!!.toSummary()

        val displayStops = ArrayList<DisplayTripStop>()
        for (stop in upcomingStops) {
            val stationId = StopIdNormalizer.canonicalId(stop.stopId)
            val station = getDisplayStation(stop.stopId)
            val displayStop = if (station == null) {
                null
            } else {
                @Suppress("UNCHECKED_CAST")
                val transfers = network.cache.getOrPut(stationId) {
                    val stationRoutes = network.getStationDirections(stationId)
                    val connectedRoutes = network.getTransferStations(stationId).flatMap { network.getStationDirections(it) }
                    // A route serving the station in both directions is listed once without a direction.
                    val mergedRoutes = ArrayList<DisplayStopRoute>()
                    for (stopRoute in stationRoutes + connectedRoutes) {
                        val existing = mergedRoutes.firstOrNull { it.route.id == stopRoute.route.id }
                        if (existing == null) {
                            mergedRoutes.add(stopRoute)
                        } else {
                            // When a route appears again with a different single direction, its
                            // entries are replaced by one entry with no direction. Routes missing
                            // from ROUTE_INDEX get null keys, which compareBy sorts first.
                            val existingDirection = existing.oneDirection
                            if (existingDirection != null && existingDirection != stopRoute.oneDirection) {
                                mergedRoutes.removeAll { it.route.id == stopRoute.route.id }
                                mergedRoutes.add(DisplayStopRoute(stopRoute.route, null))
                            }
                        }
                    }
                    mergedRoutes.sortedWith(compareBy { ROUTE_INDEX[it.route.id] })
                } as List<DisplayStopRoute>
                DisplayTripStop(
                    stationId,
                    stop.stopId,
                    station,
                    stop.time,
                    transfers.filterTo(ArrayList()) { it.route.id != routeId },
                    network.additionalStopInfo[stop.stopId]?.busTransfers.orEmpty(),
                    network.additionalStopInfo[stop.stopId]?.connections.orEmpty()
                )
            }
            if (displayStop != null) {
                displayStops.add(displayStop)
            }
        }

        val pastDisplayStops = ArrayList<DisplayTripPastStop>()
        for (stop in pastStops) {
            val stationId = StopIdNormalizer.canonicalId(stop.stopId)
            val station = getDisplayStation(stop.stopId)
            // Past stops whose station has no display entry are dropped, as are upcoming ones
            // above.
            val pastStop = if (station == null) null else DisplayTripPastStop(stationId, station, stop.time)
            if (pastStop != null) {
                pastDisplayStops.add(pastStop)
            }
        }

        return DetailedDisplayTrip(
            tripId,
            trip.interval,
            route,
            trip.direction,
            trip.isDelayed,
            trip.isAssigned,
            trip.delayedTime,
            trip.scheduleDiscrepancy,
            terminal.name,
            displayStops,
            pastDisplayStops
        )
    }

    fun getDisplayStation(stopId: String): DisplayStation? = getStopsById()[StopIdNormalizer.canonicalId(stopId)]

    fun getStopsById(): Map<String, DisplayStation> = displayStations.value

    fun getLastRefreshTime(): Instant? = lastRefreshed.value

    /**
     * All shapes of the route become one MultiLineString. An unknown route gives an empty one.
     */
    fun getRouteShape(routeId: String): MultiLineString {
        val shapes = routeShapes.value[routeId]
        return MultiLineString.fromLngLats((shapes?.values ?: emptyList()).toList())
    }

    fun currentArrowDirection(): ArrowDirection = directionFilter.value

    fun getRoutesMap(): Map<String, Route> = routes.value

    fun getRouteTrips(): Map<String, Any> = tripsByRoute.value

    fun getStationsById(): Map<String, Station> = stations.value

    fun getStationServicesMap(): Map<String, StationService> = stationServices.value

    /**
     * Searches every trip list of the route. Returns null when the route is unknown or no trip has
     * the id.
     */
    fun findTrip(routeId: String, tripId: String): Trip? {
        val trips = getRoutesMap()[routeId]?.trips?.values?.flatten()
        return (trips ?: emptyList()).firstOrNull { it.id == tripId }
    }

    /**
     * Only stops after the last stop made count. For example, with stops A, B, C and B made,
     * asking for A gives null, while asking for C gives C's time. When the last stop made is not
     * on the trip its index is -1, so any matching stop counts. If the station itself has no
     * counting stop, its transfer stations are tried in order.
     */
    fun findTripTime(stationId: String, routeId: String?, tripId: String?): Instant? {
        if (routeId != null && tripId != null) {
            val trip = findTrip(routeId, tripId)
            if (trip != null) {
                val stops = trip.stops
                val equivalentIds = StopIdNormalizer.getRoutes(stationId)
                val lastStopIndex = stops.indexOfFirst { it.stopId == trip.lastStopMade }
                val stationIndex = stops.indexOfFirst { equivalentIds.contains(it.stopId) }
                if (stationIndex > lastStopIndex) {
                    return stops[stationIndex].time
                }
                for (connectedId in network.getTransferStations(stationId)) {
                    val connectedIndex = stops.indexOfFirst { StopIdNormalizer.canonicalId(it.stopId) == connectedId }
                    if (connectedIndex > lastStopIndex) {
                        return stops[connectedIndex].time
                    }
                }
                return null
            }
        }
        return null
    }

    /**
     * Takes the trip's stops that are not yet due, reverses them for southbound trips, and uses
     * the first route shape that contains them all. The line, the train's point (or the first
     * stop's location when no position is known) and the last stop's location go to q0_2.u, with
     * the point order swapped by direction. Any exception is logged and gives null.
     */
    fun getTripLineString(routeId: String, tripId: String): LineString? {
        val trip = findTrip(routeId, tripId) ?: return null
        val direction = trip.direction
        val stops = trip.stops
        var stopIds: List<String> = stops.filter { it.time >= Clock.System.now() }.map { it.stopId }
        if (direction == Direction.SOUTH) {
            stopIds = stopIds.reversed()
        }
        val shapes = routeShapes.value[routeId] ?: return null
        val shapeKey = shapes.keys.firstOrNull { it.containsAll(stopIds) } ?: return null
        val coordinates = shapes[shapeKey] ?: return null
        val line = LineString.fromLngLats(coordinates)
        val trainPosition = trainPositions.value[trip.routeId]?.firstOrNull { it.id == tripId }
        val trainPoint: Point = if (trainPosition != null) {
            trainPosition.location
        } else {
            val firstStop = stops.firstOrNull()
            val station = if (firstStop != null) getDisplayStation(firstStop.stopId) else null
            station?.location ?: return null
        }
        if (stops.isEmpty()) return null
        val lastStation = getDisplayStation(stops.last().stopId) ?: return null
        return try {
            if (direction == Direction.SOUTH) {
                q0_2.u(trainPoint, lastStation.location, line)
            } else {
                q0_2.u(lastStation.location, trainPoint, line)
            }
        } catch (e: Exception) {
            Log.e("ContentValues", "Error slicing line string for trip $tripId on route $routeId", e)
            null
        }
    }

    /**
     * first() throws NoSuchElementException when no stop of the trip matches, so callers must pass
     * a station on the trip.
     */
    fun getStationStatus(trip: DetailedDisplayTrip, stationId: String): DisplayTripTransfersWithDepartureTimes {
        val stop = trip.stops.first { it.id == stationId || StopIdNormalizer.sameStation(it.station.id, stationId) }
        val time = stop.time
        val baseStationId = StopIdNormalizer.canonicalId(stationId)
        val stationIds = listOf(baseStationId) + network.getTransferStations(baseStationId)
        // Upcoming trains at the station and at all of its transfer stations are gathered for each
        // direction, ordered by first departure time and then by route id.
        val transfersByDirection = listOf(Direction.NORTH, Direction.SOUTH).associateWith { direction ->
            stationIds.flatMap { network.getUpcomingTrains(it, time, direction) }
                .sortedWith(
                    v1_2.i(
                        { transfer: DisplayRouteWithDepartureTimes -> transfer.nextDepartureTimes.first().departureTime },
                        { transfer: DisplayRouteWithDepartureTimes -> transfer.routeId }
                    )
                )
        }
        return DisplayTripTransfersWithDepartureTimes(
            transfersByDirection[Direction.NORTH]!!,
            transfersByDirection[Direction.SOUTH]!!
        )
    }

    fun isAppInForeground(): Boolean = isInForeground.value

    fun isFollowingTrain(): Boolean = followTrain.value

    /**
     * Combines the next routes of every id that StopIdNormalizer.getRoutes gives, each listed once
     * and ordered by ROUTE_INDEX.
     */
    fun getNextRouteIds(stationId: String): List<String> {
        val routeIds = ArrayList<String>()
        for (id in StopIdNormalizer.getRoutes(stationId)) {
            routeIds.addAll(getStationDetailsMap()[id]?.nextRouteIds ?: emptyList())
        }
        return routeIds.distinct().sortedWith(compareBy { ROUTE_INDEX[it] })
    }

    fun getPreviousRouteIds(stationId: String): List<String> {
        val routeIds = ArrayList<String>()
        for (id in StopIdNormalizer.getRoutes(stationId)) {
            routeIds.addAll(getStationDetailsMap()[id]?.previousRouteIds ?: emptyList())
        }
        return routeIds.distinct().sortedWith(compareBy { ROUTE_INDEX[it] })
    }

    /**
     * Route sets are joined across all of the station's ids, and delays count if any id has them.
     */
    fun getStationService(forStationId: String): StationService {
        val stationIds = StopIdNormalizer.getRoutes(forStationId)
        var northRoutes: Set<String> = emptySet()
        var southRoutes: Set<String> = emptySet()
        var otherRoutes: Set<String> = emptySet()
        var hasDelays = false
        for (stationId in stationIds) {
            val service = getStationServicesMap()[stationId] ?: continue
            northRoutes = northRoutes + service.northRoutes
            southRoutes = southRoutes + service.southRoutes
            otherRoutes = otherRoutes + service.otherRoutes
            hasDelays = hasDelays || service.hasDelays
        }
        val servedStationCount = stationIds.count { stationId ->
            val service = getStationServicesMap()[stationId]
            service != null && (service.northRoutes.isNotEmpty() || service.southRoutes.isNotEmpty())
        }
        // More than one id with northbound or southbound service always counts as a transfer.
        // Otherwise an id counts when one of its transfer stations, other than itself, has such
        // service, or when it is the only id and its own service reports transfers.
        val hasTransfers = if (servedStationCount <= 1) {
            stationIds.any { stationId ->
                val transferIds = (getStationDetailsMap()[stationId]?.transferStationIds ?: emptyList())
                    .filter { !StopIdNormalizer.sameStation(it, stationId) }
                val transferHasService = transferIds.any { transferId ->
                    val service = getStationServicesMap()[transferId]
                    service != null && (service.northRoutes.isNotEmpty() || service.southRoutes.isNotEmpty())
                }
                if (transferHasService) {
                    true
                } else {
                    val service = getStationServicesMap()[stationId]
                    service != null && service.hasTransfers && stationIds.size == 1
                }
            }
        } else {
            true
        }
        return StationService(northRoutes, southRoutes, otherRoutes, hasDelays, hasTransfers)
    }

    /**
     * Runs every 10 seconds on the refresh timer's thread, and only while the app is in the
     * foreground. For example, after a refresh at t, the checks at t+10, t+20 and t+30 do nothing
     * (30 is not over 30), and t+40 reloads. A failed reload leaves lastRefreshed unchanged, so
     * the next tick tries again.
     */
    fun refreshIfStale() {
        if (isAppInForeground()) {
            if (getLastRefreshTime() != null) {
                val elapsed = Clock.System.now() - getLastRefreshTime()!!
                if (elapsed <= 30.seconds) return
            }
            reloadData(0)
        }
    }

    fun setSearchQuery(text: String) {
        _searchQuery.value = text
    }

    /**
     * Closing the sidebar clears the query, so searchResults falls back to the full station list.
     */
    fun toggleSidebar() {
        _isSidebarOpen.value = !_isSidebarOpen.value
        if (!_isSidebarOpen.value) {
            setSearchQuery("")
        }
    }

    fun getRouteWeight(routeId: String, stationId: String): Double {
        val weights = stationRouteWeights.value[StopIdNormalizer.canonicalId(stationId)]
        if (weights != null) {
            val weight = weights[routeId]
            if (weight != null) return weight
        }
        return 0.0
    }

    /**
     * Reads stationRouteDistances through getStationRouteWeights, and returns 0.0 when the station
     * or the route is missing.
     */
    fun getRouteStopDistance(routeId: String, stationId: String): Double =
        getStationRouteWeights(stationId)[routeId] ?: 0.0

    fun getStationRouteWeights(stationId: String): Map<String, Double> =
        stationRouteDistances.value[StopIdNormalizer.canonicalId(stationId)] ?: emptyMap()

    fun startNavigation(
        context: Context,
        trip: DetailedDisplayTrip,
        startByBoarding: Boolean,
        destination: DisplayStation?,
        origin: DisplayStation?
    ) {
        val tripId = trip.id
        val routeId = trip.route.id
        val stops = trip.stops
        val stats = WrappedStats(context)

        // A destination that is not among the trip's stops stops the method with a toast, before
        // anything is recorded.
        if (destination != null) {
            if (stops.none { StopIdNormalizer.sameStation(it.id, destination.id) }) {
                Toast.makeText(context, "Error: Invalid destination", Toast.LENGTH_SHORT).show()
                return
            }
        }

        val originIndex = if (origin != null) {
            stops.indexOfFirst { StopIdNormalizer.sameStation(it.id, origin.id) }
        } else {
            -1
        }
        val destinationIndex = if (destination != null) {
            stops.indexOfFirst { StopIdNormalizer.sameStation(it.id, destination.id) }
        } else {
            -1
        }
        // The boarding station is kept only when both origin and destination were given and the
        // origin comes before the destination. An origin not on the trip (-1) also gives null.
        val boardingStation = if (origin == null || destination == null || originIndex < 0 || originIndex >= destinationIndex) {
            null
        } else {
            origin
        }

        // Counts both ends. For example, boarding at trip index 2 and arriving at index 5 gives 5
        // − 2 + 1 = 4.
        val stopsToDestination: Int? = if (boardingStation != null && destination != null) {
            val tripStops = findTrip(routeId, tripId)?.stops
            if (tripStops != null) {
                val boardingIndex = tripStops.indexOfFirst { StopIdNormalizer.sameStation(it.stopId, boardingStation.id) }
                val arrivalIndex = tripStops.indexOfFirst { StopIdNormalizer.sameStation(it.stopId, destination.id) }
                if (boardingIndex >= 0 && boardingIndex < arrivalIndex) arrivalIndex - boardingIndex + 1 else null
            } else {
                null
            }
        } else {
            null
        }

        val currentTrip = findTrip(routeId, tripId)
        val stopsRemaining: Int? = if (currentTrip != null) {
            val tripStops = currentTrip.stops
            val firstStop = stops.firstOrNull()
            // The first shown stop is matched by its exact gtfsStopId. The count runs from there
            // to the destination (or to the last stop) inclusive, plus 1 once the train has made a
            // stop. For example, indices 0 to 3 with a stop made give 5.
            val firstIndex = if (firstStop != null) tripStops.indexOfFirst { it.stopId == firstStop.gtfsStopId } else -1
            val lastIndex = if (destination != null) {
                tripStops.indexOfFirst { StopIdNormalizer.sameStation(it.stopId, destination.id) }
            } else {
                tripStops.lastIndex
            }
            val departedStop = if (currentTrip.lastStopMade != null) 1 else 0
            if (firstIndex >= 0 && firstIndex <= lastIndex) lastIndex - firstIndex + 1 + departedStop else null
        } else {
            null
        }

        // The trip start is recorded for statistics on both paths below, even if token fetching
        // fails later.
        viewModelScope.launch {
            stats.recordTripStart(trip, destination)
        }

        // Without boarding, only a local notification is started. Boarding instead fetches the
        // messaging token and registers a server-side tracker with the same counts.
        if (!startByBoarding) {
            val notifications = NotificationsService(context)
            viewModelScope.launch {
                notifications.startTripNotification(trip, destination, boardingStation, stopsToDestination, stopsRemaining)
            }
            return
        }
        // Play services tasks call this listener on the main thread by default, which the Toast
        // relies on.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                Toast.makeText(context, "Error: Unable to start trip tracking", Toast.LENGTH_SHORT).show()
                return@addOnCompleteListener
            }
            val token = task.result
            viewModelScope.launch {
                tripTrackersRepository.createTripTracker(
                    context, token, trip, destination, boardingStation, stopsToDestination, stopsRemaining
                )
            }
        }
    }

    // ---- station details ----

    /** Set when a direction filter entry asks for the routes to be shown (ResetFilterAction kind 0). */
    val showRoutes = mutableStateOf(false)

    /** Bus transfers of every stop of the station, each once, by route. */
    fun getBusTransfers(stationId: String): List<BusTransfer> =
        StopIdNormalizer.getRoutes(stationId).flatMap { network.additionalStopInfo[it]?.busTransfers.orEmpty() }
            .distinct().sortedWith(SortComparator(6))

    /** Ferry, rail and other connections of every stop of the station, each once, by name. */
    fun getConnections(stationId: String): List<ConnectionTransfer> =
        StopIdNormalizer.getRoutes(stationId).flatMap { network.additionalStopInfo[it]?.connections.orEmpty() }
            .distinct().sortedWith(SortComparator(7))

    companion object {
        // The cast at the next step requires the Application to implement AppContainerOwner;
        // otherwise it throws ClassCastException. routesRepository is called as a function, while
        // the other repositories are read as properties.
        val Factory: ViewModelProvider.Factory = viewModelFactory {
            initializer {
                val application = this[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY] as Application
                val container = (application as AppContainerOwner).container
                TransitViewModel(
                    application,
                    container.routesRepository(),
                    container.stationsRepository,
                    container.stopsRepository,
                    container.mtaAlertsRepository,
                    container.supportedVersionsInfoRepository,
                    container.serverAlertRepository,
                    container.tripTrackersRepository,
                    container.notificationsRepository
                )
            }
        }

        private val HIDDEN_STOP_IDS = listOf("901", "902", "723", "724", "725", "726", "L06", "L05", "L03", "L02", "L01", "M18")

        // A route's position here is its ROUTE_INDEX, which sets the order of routes in every
        // sorted list above. Routes not listed have no index.
        val ROUTE_ORDER: List<String> = listOf(
            "2", "3", "1", "4", "5", "6", "6X", "7", "7X",
            "A", "D", "C", "E", "B", "F", "FX", "G", "M", "J", "Z", "R", "N", "Q", "W", "H",
            "FS", "GS", "L", "SI"
        )

        val ROUTE_INDEX: Map<String, Int> = ROUTE_ORDER.withIndex().associate { (index, routeId) -> routeId to index }

        // Canonical station ids mapped to the route group that findMergedRouteGroups checks on the
        // edges beside that station.
        val PRIMARY_ROUTE_MERGES: Map<String, Set<String>> = mapOf(
            "A32" to setOf("A", "C", "E"),
            "D20" to setOf("A", "C", "E"),
            "D15" to setOf("A", "C", "E"),
            "D16" to setOf("A", "C", "E"),
            "D17" to setOf("A", "C", "E"),
            "D18" to setOf("A", "C", "E"),
            "D19" to setOf("A", "C", "E"),
            "F14" to setOf("A", "C", "E"),
            "F15" to setOf("A", "C", "E"),
            "F16" to setOf("A", "C", "E"),
            "F18" to setOf("A", "C", "E"),
            "A41" to setOf("A", "C", "E")
        )

        val SECONDARY_ROUTE_MERGES: Map<String, Set<String>> = mapOf("B08" to setOf("F", "M"))

        // Near the listed station, an edge whose routes all appear in the list uses this order in
        // computeRouteOffsets.
        val ROUTE_ORDER_OVERRIDES: Map<String, List<String>> = mapOf("239" to listOf("5", "4", "3", "2"))

        val ZOOM_LINE_SCALES: Map<Int, Double> = mapOf(
            8 to 3.3333333333333335,
            9 to 2.0,
            11 to 1.5151515151515151,
            12 to 2.2727272727272725,
            13 to 4.545454545454545
        )

        val SIZE_SCALES: Map<String, Double> = mapOf("small" to 2.0, "medium" to 3.0, "large" to 6.0)

        val SIZE_FRACTIONS: Map<String, Double> = mapOf(
            "small" to 0.08333333333333333,
            "medium" to 0.125,
            "large" to 0.25
        )

        private val CENTRAL_BOROUGHS = listOf(Borough.MANHATTAN, Borough.THE_BRONX)

        private val TRANSFER_STATION_ALIASES = mapOf(
            true to mapOf("A42" to "G36"),
            false to mapOf("D14" to "F12", "D43" to "D42", "A42" to "G36")
        )

        // Each value has the "#rrggbb" form that blendColor reads.
        val ROUTE_COLORS: Map<String, String> = mapOf(
            "1" to "#f56600", "2" to "#e60d2e", "3" to "#00abc9",
            "4" to "#e026a3", "5" to "#979795", "6" to "#e6b012", "6X" to "#e6b012",
            "7" to "#f56600", "7X" to "#f56600", "A" to "#006ec7", "B" to "#979795",
            "C" to "#00b052", "D" to "#f56600", "E" to "#00abc9", "F" to "#e026a3",
            "FX" to "#e026a3", "FS" to "#00b052", "G" to "#00b052", "GS" to "#00b052",
            "H" to "#00b052", "J" to "#979795", "L" to "#e1e1df",
            "M" to "#00abc9", "N" to "#e6b012", "Q" to "#e60d2e",
            "R" to "#00b052", "W" to "#f56600", "Z" to "#f56600", "SI" to "#0039a6"
        )

        // Uses the sign of the sine only when the sine is more than ten times the cosine in size,
        // that is, for bearings close to 90 or 270. Otherwise it uses the sign of the cosine. For
        // example, 0 gives 1, 180 gives -1, 90 gives 1, and 100 uses the cosine (10 × 0.17 > 0.98)
        // and gives -1.
        fun directionSign(bearing: Double): Double {
            val cos = Math.cos(Math.toRadians(bearing))
            val sin = Math.sin(Math.toRadians(bearing))
            return if (if (abs(cos) * 10 < abs(sin)) sin > 0.0 else cos > 0.0) 1.0 else -1.0
        }

        // A later station can overwrite the entry for the same route set. For example, an edge
        // with {A, C, E, F} beside a listed station yields {A, C, E, F} → {A, C, E}, while an edge
        // with only {A, C} yields nothing because the group contains it.
        fun findMergedRouteGroups(
            mergeGroups: Map<String, Set<String>>,
            tracks: List<FlattenedTrack>,
            routesByEdge: Map<TrackEdge, Map<String, Double>>
        ): LinkedHashMap<Set<String>, Set<String>> {
            val result = LinkedHashMap<Set<String>, Set<String>>()
            for (track in tracks) {
                val edges = track.edges
                for (station in track.stations) {
                    val group = mergeGroups[StopIdNormalizer.canonicalId(station.stopId)] ?: continue
                    // Check the edges on both sides of the station.
                    for (edgeIndex in listOf(station.index - 1, station.index)) {
                        if (edgeIndex >= 0 && edgeIndex < edges.size) {
                            val routes = routesByEdge[edges[edgeIndex]]?.keys?.toSet() ?: continue
                            if (routes.any { group.contains(it) }) {
                                if (!group.containsAll(routes)) {
                                    result[routes] = group
                                }
                            }
                        }
                    }
                }
            }
            return result
        }

        // Returns the index whose V1_2.u value, called with "meters", is smallest. Returns null
        // for an empty list.
        fun nearestPointIndex(point: Point, points: List<Point>): Int? =
            points.indices.minByOrNull { V1_2.u(points[it], point, "meters") }

        // Mixes each channel with black or white: an amount of 1 keeps the colour and 0 gives the
        // background. For example, "#006ec7" at 0.5 toward white gives 127, 182, 227, which is
        // "#7FB6E3". Input with fewer than six hex digits, or with a pair that is not valid hex,
        // is returned unchanged, and only the first six digits are read.
        fun blendColor(color: String, amount: Double, towardsBlack: Boolean): String {
            val hex = color.removePrefix("#")
            if (hex.length >= 6) {
                val background = if (towardsBlack) 0.0 else 255.0
                val channels = (0..2).map { index ->
                    val start = index * 2
                    val channel = hex.substring(start, start + 2).toIntOrNull(16) ?: return color
                    ((1 - amount) * background + channel * amount).toInt()
                }
                return String.format("#%02X%02X%02X", channels[0], channels[1], channels[2])
            }
            return color
        }
    }
}
