/*
 * Draws the transit map screen with Mapbox and keeps its camera, layers and train markers in step
 * with navigation and settings. Settings and the saved map centre are collected as Compose state.
 * The navigation route and its arguments decide the focus (station, route, trip or none), and that
 * focus drives both the trip-shape source and the camera effects. View-model GeoJSON is copied
 * into remembered sources on each recomposition, and train points are moved along their paths in
 * quantized animation steps. The helpers at the end build Mapbox style expressions for stop
 * filtering and zoom-dependent route offsets, and read or write the screen's states.
 */
@file:JvmName("MapScreenKt")

package app.route.ui

import android.os.Bundle
import android.util.Log
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.navigation.NavDestination
import app.animation.TrainAnimationEffect
import app.billing.ObserveLifecycle
import app.transit2.PurchaseFetcher
import app.billing.isDarkColorScheme
import app.icons.AppIcons
import app.billing.positionAt
import app.billing.trainFeature
import app.model3.Direction
import app.model3.OffsetLinePath
import app.billing.TransitViewModel
import app.settings.MapPrefs
import app.settings.SettingsStore
import app.ui.MarkerDefaults
import com.mapbox.common.location.AccuracyLevel
import com.mapbox.common.location.DeviceLocationProvider
import com.mapbox.common.location.IntervalSettings
import com.mapbox.common.location.LocationProviderRequest
import com.mapbox.common.location.LocationServiceFactory
import com.mapbox.geojson.Feature
import com.mapbox.geojson.LineString
import com.mapbox.geojson.Point
import com.mapbox.maps.CoordinateBounds
import com.mapbox.maps.extension.compose.MapboxMap
import com.mapbox.maps.extension.compose.animation.viewport.rememberMapViewportState
import com.mapbox.maps.extension.compose.rememberMapState
import com.mapbox.maps.extension.compose.style.DoubleValue
import com.mapbox.maps.extension.compose.style.sources.GeoJSONData
import com.mapbox.maps.extension.compose.style.sources.generated.GeoJSONSourceState
import com.mapbox.maps.extension.style.expressions.generated.Expression
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant

/**
 * Point.fromLngLat takes longitude before latitude, so the first point is the south-west corner
 * and the second the north-east one; the final false is the infinite-bounds flag.
 */
val cameraBounds = CoordinateBounds(
    Point.fromLngLat(-74.36, 40.1797),
    Point.fromLngLat(-73.6, 41.2247),
    false
)

// Java (TransitScreenContent) calls it by this name, which the Dp parameter would otherwise mangle.
@JvmName("MapScreen")
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MapScreen(
    routesViewModel: TransitViewModel,
    purchaseFetcher: PurchaseFetcher,
    destination: NavDestination?,
    arguments: Bundle?,
    innerPadding: PaddingValues,
    bottomPadding: Dp,
    currentSheetValue: SheetValue,
    onSearch: () -> Unit,
    onOpenSettings: () -> Unit,
    onOpenFavorites: () -> Unit,
    onOpenAlerts: () -> Unit,
    onOpenSubscription: () -> Unit,
    onStationClick: (String) -> Unit,
    onTrainClick: (String, String) -> Unit,
    onRouteClick: (String) -> Unit,
    styleUri: String,
    darkStyleUri: String,
) {
    val context = LocalContext.current
    val isSystemDark = isSystemInDarkTheme()
    val settings = SettingsStore(context)
    val locationStore = MapPrefs(context)

    // Each collectAsState starts at the given initial value until its flow first emits, so, for
    // example, the map is treated as tilted before the stored setting arrives.
    val isSubscribed = purchaseFetcher.isSubscribed().collectAsState(false)
    val tiltMap = settings.useManhattanTiltFlow.collectAsState(true)
    val showAlerts = settings.showRouteStatusesButtonFlow.collectAsState(false)
    val showAccessibleStationsOnly = settings.showAccessibleStationsOnlyFlow.collectAsState(false)
    val showMapDisplayOptions = settings.showMapDisplayOptionsFlow.collectAsState(true)
    val animateTrains = settings.showTrainPositionsFlow.collectAsState(true)
    val showSharedTrackTrains = settings.showOtherTrainsThatShareTracksFlow.collectAsState(true)
    val hapticFeedback = settings.useHapticFeedbackFlow.collectAsState(true)
    // The saved map centre (MapPrefs falls back to the default centre).
    @Suppress("UNCHECKED_CAST")
    val lastLatitude = locationStore.latitudeFlow.collectAsState(null) as State<Double?>
    // The null initial value means the saved centre has not been read yet; the fit effect at 357
    // is keyed on these values and runs again once they arrive.
    @Suppress("UNCHECKED_CAST")
    val lastLongitude = locationStore.longitudeFlow.collectAsState(null) as State<Double?>
    val favorites = settings.starredStationsFlow.collectAsState(emptySet())
    settings.increaseSmallTextSizeFlow.collectAsState(true)

    if (favorites.value.size > 1) {
        Clock.System.now().compareTo(Instant.parse("2026-02-01T05:00:00Z"))
    }

    // Passed to the fit effect at 357 and awaited by locationHandler at 374, so the
    // device-location lookup only proceeds after this turns true.
    val didCenterOnLastLocation = remember { mutableStateOf(false) }

    // What the map focuses on comes from the current navigation route and its arguments
    val (focusType, focusIds) = if (destination?.route != null && arguments != null) {
        // Station routes are checked before route routes; within "route…" routes, any route
        // containing "trip" becomes a trip focus.
        val route = destination.route!!
        if (route.startsWith("station")) {
            val stationId = arguments.getString("station_id")
            // A missing station_id gives a station focus with an empty id list.
            Pair(StopKind.STATION, if (stationId != null) listOf(stationId) else emptyList())
        } else if (route.startsWith("route")) {
            // listOfNotNull drops a missing id, so the list holds the route id then the trip id
            // only when both arguments are present.
            if (route.contains("trip")) {
                Pair(
                    StopKind.TRIP,
                    listOfNotNull(arguments.getString("route_id"), arguments.getString("trip_id"))
                )
            } else {
                val routeId = arguments.getString("route_id")
                Pair(StopKind.ROUTE, if (routeId != null) listOf(routeId) else emptyList())
            }
        } else {
            Pair(null, emptyList())
        }
    } else {
        Pair(null, emptyList())
    }

    // The source objects are remembered so the map keeps the same sources, while their data is
    // reassigned from the view model on every recomposition.
    val routeLayerSource = remember { GeoJSONSourceState() }
    routeLayerSource.data = routesViewModel.routeLayerData.value
    val stopLayerSource = remember { GeoJSONSourceState() }
    stopLayerSource.data = routesViewModel.stopLayerData.value
    val stationLayerSource = remember { GeoJSONSourceState() }
    stationLayerSource.data = routesViewModel.stationLayerData.value
    val labelLayerSource = remember { GeoJSONSourceState() }
    labelLayerSource.data = routesViewModel.labelLayerData.value
    val trainsSource = remember { GeoJSONSourceState() }

    val trainsData = routesViewModel.trainsData.value
    // Trains animate unless the setting is explicitly false, and they always animate while a trip
    // is focused.
    val animate = animateTrains.value != false || focusType == StopKind.TRIP

    // Progress starts at 1, i.e. finished; the effect is keyed on the train data and the animate
    // flag, so new data restarts it.
    val progress = remember { Animatable(1f) }
    val animatedData = remember { mutableStateOf<GeoJSONData?>(null) }
    LaunchedEffect(
        trainsData,
        animate,
        block = TrainAnimationEffect(trainsData, animate, progress, animatedData, 3)
    )

    // Animation progress is quantized to 15 steps so the features are rebuilt at most 15 times
    val step = if (animatedData.value == trainsData) {
        (progress.value * 15).roundToInt() / 15.0f
    } else {
        0.0f
    }

    // Keyed on the quantized step, so the block sees at most the 16 values 0, 1/15 … 1 per data
    // set instead of one per animation frame.
    val animatedTrains = remember(trainsData, step) {
        val movements = routesViewModel.trainMovements.value
        // When no train is between two different stops, the raw train data is used and nothing is
        // interpolated.
        if (movements.any { it.prevStopId != it.nextStopId }) {
            val fraction = step.toDouble()
            val positions = movements.associateBy({ it.id }, { it.positionAt(fraction) })
            // The view model is given the positions actually drawn at this step.
            routesViewModel.drawnTrainPositions = positions
            GeoJSONData(movements.map { movement ->
                if (movement.prevStopId == movement.nextStopId) {
                    // A train whose previous and next stop match is drawn at its own feature's
                    // position.
                    trainFeature(movement)
                } else {
                    // A moving train keeps its feature properties but gets the interpolated point;
                    // every id is present because positions was built from the same list.
                    Feature.fromGeometry(positions.getValue(movement.id), trainFeature(movement).properties())
                }
            })
        } else {
            routesViewModel.trainsData.value
        }
    }
    trainsSource.data = animatedTrains

    val tripSource = remember {
        // Tolerance is the GeoJSON source's line simplification tolerance; the source is created
        // once and keeps it.
        GeoJSONSourceState().apply { tolerance = DoubleValue(0.03) }
    }

    // Keyed on the train data as well as the focus, so the remaining trip line is recomputed as
    // trains move.
    val tripData = remember(focusType, focusIds, trainsData) {
        if (focusType == StopKind.TRIP) {
            val routeId = focusIds.first()
            val tripId = focusIds[1]
            val route = routesViewModel.getRoutesMap()[routeId]
            if (route != null) {
                val color = route.color

                // Remaining part of the trip's shape, from the train to its last stop
                val segments: List<OffsetLinePath> = run findSegments@{
                    val trip = routesViewModel.findTrip(routeId, tripId)
                        ?: return@findSegments emptyList()
                    val direction = trip.direction
                    val stopTimes = trip.stops
                    // Only stops whose time is now or later are kept; for southbound trips the
                    // list is reversed.
                    var upcomingStops = stopTimes
                        .filter { it.time >= Clock.System.now() }
                        .map { it.stopId }
                    if (direction == Direction.SOUTH) {
                        upcomingStops = upcomingStops.reversed()
                    }
                    val shapes = routesViewModel.routeShapes.value[routeId]
                        ?: return@findSegments emptyList()
                    // The first shape pattern whose stop collection contains every upcoming stop
                    // is chosen; when none does, the fallback at 278 is used.
                    val pattern = shapes.keys.firstOrNull { it.containsAll(upcomingStops) }
                        ?: return@findSegments emptyList()
                    val shape = shapes[pattern] ?: return@findSegments emptyList()
                    // The train's live position is preferred, then the location of the trip's
                    // first stop; with neither, nothing is clipped.
                    val trainPoint = routesViewModel.trainPositions.value[trip.routeId]
                        ?.firstOrNull { it.id == tripId }?.location
                        ?: stopTimes.firstOrNull()?.let { routesViewModel.getStationsById()[it.stopId] }?.location
                        ?: return@findSegments emptyList()
                    if (stopTimes.isEmpty()) return@findSegments emptyList()
                    val lastStop = routesViewModel.getStationsById()[stopTimes.last().stopId]
                        ?: return@findSegments emptyList()
                    // For southbound trips the ends are swapped so that start lies earlier on the
                    // shape than end. Example: a train at shape index 40 heading to a last stop at
                    // index 12 gives start 12 and end 40.
                    val start = if (direction == Direction.SOUTH) lastStop.location else trainPoint
                    val end = if (direction == Direction.SOUTH) trainPoint else lastStop.location
                    val startIndex = TransitViewModel.nearestPointIndex(start, shape)
                        ?: return@findSegments emptyList()
                    val endIndex = TransitViewModel.nearestPointIndex(end, shape)
                        ?: return@findSegments emptyList()
                    // An empty or reversed range yields no segments, which sends the code to the
                    // whole-trip fallback.
                    if (startIndex >= endIndex) return@findSegments emptyList()

                    val routeSegments = routesViewModel.offsetPathsByRoute.value[routeId]?.flatMap { it.paths } ?: emptyList()
                    // Each path of the chosen pattern covers shape indices first … first + size −
                    // 1 and is clipped to [startIndex, endIndex]. Example: first 10 with 20 points
                    // covers 10 … 29; with startIndex 15 and endIndex 40, from is 15, to is 29,
                    // and subList(5, 20) keeps 15 points.
                    routeSegments.filter { it.routing == pattern }.mapNotNull { segment ->
                        val first = segment.startIndex
                        val points = segment.coordinates
                        val from = maxOf(first, startIndex)
                        val to = minOf(points.size + first - 1, endIndex)
                        if (to <= from) {
                            null
                        } else {
                            val clipped = points.subList(from - first, to - first + 1).toMutableList()
                            // A cut end is replaced by the exact train or stop point, so the line
                            // meets the marker instead of the nearest shape vertex.
                            if (from == startIndex) {
                                clipped[0] = start
                            }
                            if (to == endIndex) {
                                clipped[clipped.size - 1] = end
                            }
                            // The clipped path records from as its new start index on the shape.
                            OffsetLinePath(segment.routing, clipped, segment.offset, from)
                        }
                    }
                }

                if (segments.isNotEmpty()) {
                    // Each segment becomes a line feature carrying the route id, colour and offset
                    // properties that the trip layer reads.
                    GeoJSONData(segments.map { segment ->
                        val feature = Feature.fromGeometry(LineString.fromLngLats(segment.coordinates))
                        feature.addStringProperty("route-id", routeId)
                        feature.addStringProperty("color", color)
                        feature.addNumberProperty("offset", segment.offset)
                        feature
                    })
                } else {
                    // Fallback: the trip's whole line string, with the offset of the route's first
                    // offset path, or 0.0 when the route has none.
                    val tripShape = routesViewModel.getTripLineString(routeId, tripId)
                    if (tripShape != null) {
                        val feature = Feature.fromGeometry(tripShape)
                        feature.addStringProperty("route-id", routeId)
                        feature.addStringProperty("color", color)
                        val offset = routesViewModel.offsetPathsByRoute.value[routeId]?.firstOrNull()?.paths?.firstOrNull()?.offset
                        feature.addNumberProperty("offset", offset ?: 0.0)
                        GeoJSONData(feature)
                    } else {
                        GeoJSONData.DEFAULT
                    }
                }
            } else {
                GeoJSONData.DEFAULT
            }
        } else {
            GeoJSONData.DEFAULT
        }
    }
    tripSource.data = tripData

    // maxSheetPx is 60% of the screen height. Example: 800 dp at density 2 is 1600 px, giving 960
    // px.
    val screenHeight = LocalConfiguration.current.screenHeightDp.toFloat()
    val bottomPaddingPx = with(LocalDensity.current) { bottomPadding.toPx() }
    val maxSheetPx = with(LocalDensity.current) { screenHeight.dp.toPx() } * 0.6f

    val isDark = isDarkColorScheme(MaterialTheme.colorScheme)
    // Dark schemes use the highest surface container for map buttons; light schemes use
    // surfaceVariant.
    val buttonColor = if (isDark) {
        MaterialTheme.colorScheme.surfaceContainerHighest
    } else {
        MaterialTheme.colorScheme.surfaceVariant
    }
    val iconColor = MaterialTheme.colorScheme.onSurface
    val haptics = LocalHapticFeedback.current

    // The init lambda runs only when the viewport state is first created; later tilt changes reach
    // the camera through the bearing effect at 355.
    val mapViewportState = rememberMapViewportState(init = { ViewportStateLambda(if (tiltMap.value) 29.0 else 0.0)(this) })

    val showLocationDialog = remember { mutableStateOf(false) }
    val isFirstLocation = remember { mutableStateOf(true) }
    val menuOpen = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()

    val locationService = LocationServiceFactory.getOrCreate()
    val locationProviderRef = Ref.ObjectRef<DeviceLocationProvider?>()
    // Zero intervals, zero displacement and highest accuracy ask for updates as often and as
    // precisely as the provider gives them.
    val providerResult = locationService.getDeviceLocationProvider(
        LocationProviderRequest.Builder()
            .interval(
                IntervalSettings.Builder()
                    .interval(0L)
                    .minimumInterval(0L)
                    .maximumInterval(0L)
                    .build()
            )
            .displacement(0.0f)
            .accuracy(AccuracyLevel.HIGHEST)
            .build()
    )

    // The focus the camera effect last acted on.
    val previousFocusType = remember { mutableStateOf<StopKind?>(null) }
    val followMode = remember { mutableStateOf(false) }
    val showLegend = remember { mutableStateOf(false) }

    val savedStation = rememberSaveable { mutableStateOf(false) }
    val savedRoute = rememberSaveable { mutableStateOf<String?>(null) }
    val savedTrip = rememberSaveable { mutableStateOf<String?>(null) }
    // Whether the device's last location lies inside the map bounds (CameraCenterCallback).
    val centredOnDevice = rememberSaveable { mutableStateOf(false) }

    val pitch = if (tiltMap.value) 29.0 else 0.0
    val mapState = rememberMapState()

    // The result is a value-or-error holder; on error the message is logged and the shared
    // reference stays null.
    if (providerResult.isValue) {
        locationProviderRef.element = providerResult.value!!
    } else {
        Log.e("MapScreen", "Error obtaining location provider: ${providerResult.error}")
    }

    // Runs again whenever the tilt setting, and with it the pitch, changes.
    LaunchedEffect(tiltMap.value, pitch) { CameraBearingEffect(mapViewportState, pitch) }

    LaunchedEffect(
        lastLatitude.value,
        lastLongitude.value,
        block = CameraFitEffect(
            mapViewportState,
            didCenterOnLastLocation,
            lastLatitude,
            lastLongitude,
            maxSheetPx,
            null
        ).asEffect()
    )

    // Centres on the device's last location when it lies inside the map bounds, once the saved
    // centre has been fitted: a saved centre read later would move the camera off the device.
    val locationHandler: () -> Unit = {
        scope.launch {
            snapshotFlow { didCenterOnLastLocation.value }.first { it }
            fetchLocation(locationProviderRef, routesViewModel, centredOnDevice, mapViewportState, bottomPaddingPx)
            // isFirstLocation is cleared only when the device lay inside the map bounds, so the
            // resume handler keeps retrying until then.
            if (centredOnDevice.value) isFirstLocation.value = false
        }
    }
    // Recentres on the device in the screen's coroutine scope; the overlay and the camera update
    // effects receive this action.
    val recenter: AlertsRefreshAction = {
        scope.launch { locateDevice(locationProviderRef, mapViewportState, bottomPaddingPx) }
    }

    // The location is looked up again on each resume until the map has been centred on it once.
    ObserveLifecycle(
        {},
        { if (isFirstLocation.value) locationHandler() }
    )

    // Keyed on Unit, so this runs once each time the screen enters composition.
    // The map centre is where the nearest stations are looked for while nothing is focused.
    // CameraChangeListener (which also saves the centre) joins with the coroutines it launches.
    LaunchedEffect(Unit) {
        // The centre is written only while nothing is selected; the effect at 398 sets the
        // selection to the focus type, which pauses these writes while something is focused.
        snapshotFlow { mapViewportState.cameraState?.center }.filterNotNull().collect { center ->
            if (routesViewModel.selectedPoint.value == null) routesViewModel.currentLocation.value = center
        }
    }

    // Runs on each focus change: it records the focus in the view model first, then moves the
    // camera, fitting against maxSheetPx.
    LaunchedEffect(
        focusType,
        focusIds,
        block = {
            routesViewModel.selectedPoint.value = focusType
            CameraUpdateEffect(
                focusType,
                focusIds,
                routesViewModel,
                mapViewportState,
                mapState,
                recenter,
                maxSheetPx,
                previousFocusType,
                centredOnDevice,
                lastLatitude,
                lastLongitude
            )
        }
    )

    // Keyed on follow mode, it runs the same camera update again but with the bottom padding in
    // pixels instead of the sheet limit.
    LaunchedEffect(
        followMode.value,
        block = {
            CameraUpdateEffect(
                focusType,
                focusIds,
                routesViewModel,
                mapViewportState,
                mapState,
                recenter,
                bottomPaddingPx,
                previousFocusType,
                centredOnDevice,
                lastLatitude,
                lastLongitude
            )
        }
    )

    // Runs again whenever the bottom padding changes, receiving it both in dp and in pixels.
    LaunchedEffect(
        bottomPadding,
        block = CameraPaddingEffect(
            mapViewportState,
            bottomPadding.value,
            screenHeight,
            mapState,
            bottomPaddingPx,
            focusType,
            null
        ).asEffect()
    )

    // A finished refresh is felt on the open map when haptic feedback is on.
    LaunchedEffect(routesViewModel.isLoading.value) {
        // Keyed on the loading flag's value, so the block also runs on first composition and on
        // each change of the flag in either direction.
        if (hapticFeedback.value && focusType == null) haptics.performHapticFeedback(HapticFeedbackType.LongPress)
    }

    Box {
        // Empty compass and scale-bar content leaves them undrawn; the logo and attribution are
        // placed using the bottom padding.
        MapboxMap(
            modifier = Modifier.fillMaxSize().padding(innerPadding),
            composeMapInitOptions = null,
            compass = {},
            scaleBar = {},
            logo = p0.d(MapPaddingContent(0, bottomPadding.value), true, 1489337716).content(),
            attribution = p0.d(MapPaddingContent(1, bottomPadding.value), true, 1640577653).content(),
            mapState = mapState,
            mapViewportState = mapViewportState,
            style = p0.d(TransitMapLayers(
                isDark,
                { onStationClick(it as String) },
                focusType,
                showAccessibleStationsOnly,
                focusIds,
                routesViewModel,
                styleUri,
                darkStyleUri,
                tiltMap,
                animateTrains,
                { routeId, tripId -> onTrainClick(routeId as String, tripId as String) },
                showSharedTrackTrains,
                stationLayerSource,
                labelLayerSource,
                trainsSource
            ), true, -1046437916).content(),
            content = p0.d(RouteLayersContent(
                routesViewModel,
                routeLayerSource,
                tripSource,
                stopLayerSource,
                focusType,
                focusIds,
                bottomPaddingPx,
                mapViewportState,
                maxSheetPx,
                isSystemDark,
                { onRouteClick(it as String) },
                showSharedTrackTrains,
                followMode
            ), true, 1124476432).content()
        )

        // Overlay buttons are hidden while the sheet is fully expanded; an unspecified minimum
        // interactive size drops Material's enlarged touch-target padding around them.
        if (currentSheetValue != SheetValue.Expanded) {
            CompositionLocalProvider(
                LocalMinimumInteractiveComponentSize provides Dp.Unspecified,
                content = mapOverlayContent2(
                    buttonColor,
                    iconColor,
                    onOpenFavorites,
                    menuOpen,
                    onSearch,
                    onOpenSettings,
                    onOpenAlerts,
                    onOpenSubscription,
                    isSubscribed,
                    showAlerts,
                    focusType,
                    recenter,
                    mapViewportState,
                    scope,
                    settings,
                    animateTrains,
                    routesViewModel,
                    showSharedTrackTrains,
                    centredOnDevice,
                    followMode,
                    showLegend,
                    showMapDisplayOptions
                )
            )

            // The centre marker shows only while nothing is focused and the map has not yet been
            // centred on the device; the bottom padding puts it at the middle of the area above
            // the sheet.
            if (focusType == null && isFirstLocation.value) {
                Box(
                    modifier = Modifier.fillMaxSize().padding(bottom = bottomPadding),
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        AppIcons.centerMarker(),
                        contentDescription = "",
                        modifier = MarkerDefaults.modifier(),
                        tint = MaterialTheme.colorScheme.secondary
                    )
                }
            }
        }
    }
}

/**
 * Builds an "any" expression that matches a feature when any given stop id appears in its
 * north-stops or south-stops array; with an empty list the "any" has no arguments and matches
 * nothing.
 */
fun stopFilter(stopIds: List<String>): Expression {
    val builder = Expression.ExpressionBuilder("any")
    for (stopId in stopIds) {
        builder.addArgument(
            Expression.any(
                Expression.inExpression(stopId, Expression.get("north-stops")),
                Expression.inExpression(stopId, Expression.get("south-stops"))
            )
        )
    }
    return builder.build()
}

/**
 * Offsets are interpolated linearly between zooms 8, 9, 11, 12 and 13 and held at the end values
 * outside that range. Example: at zoom 10 the offset lies halfway between the zoom 9 and zoom 11
 * values.
 */
fun routeOffsetByZoom(routeId: String): Expression {
    return Expression.interpolate(
        Expression.linear(),
        Expression.zoom(),
        Expression.literal(8L),
        routeOffsetAtZoom(8, routeId),
        Expression.literal(9L),
        routeOffsetAtZoom(9, routeId),
        Expression.literal(11L),
        routeOffsetAtZoom(11, routeId),
        Expression.literal(12L),
        routeOffsetAtZoom(12, routeId),
        Expression.literal(13L),
        routeOffsetAtZoom(13, routeId)
    )
}

/**
 * The low-zoom property is used at both 8 and 11, so the value stays flat up to zoom 11, then
 * blends to the mid value by 12 and the high value by 13. Example: zoom 12.5 gives halfway between
 * mid and high.
 */
fun interpolateByZoom(lowZoomKey: String, midZoomKey: String, highZoomKey: String): Expression {
    return Expression.interpolate(
        Expression.linear(),
        Expression.zoom(),
        Expression.literal(8L),
        Expression.get(lowZoomKey),
        Expression.literal(11L),
        Expression.get(lowZoomKey),
        Expression.literal(12L),
        Expression.get(midZoomKey),
        Expression.literal(13L),
        Expression.get(highZoomKey)
    )
}

// Offset of a route at the given zoom level, or no offset when the route has none
fun routeOffsetAtZoom(zoom: Int, routeId: String): Expression {
    // Looks up the route id in the feature's "route-offsets-<zoom>" object. Example: zoom 11 reads
    // "route-offsets-11", and coalesce gives the pair [0.0, 0.0] when that object or entry is
    // absent.
    return Expression.coalesce(
        Expression.get(Expression.literal(routeId), Expression.get("route-offsets-$zoom")),
        Expression.literal(listOf(0.0, 0.0))
    )
}

// Readers and writers of the screen's states, as the map layers and actions call them.

fun isAccessibilityEnabled(state: State<Boolean>): Boolean = state.value

fun isManhattanTilt(state: State<Boolean>): Boolean = state.value

// The train-positions setting has no value until it is first written; unset shows the trains.
fun isTripFilterEnabled(state: State<Boolean?>): Boolean = state.value != false

fun isSharedTracksEnabled(state: State<Boolean>): Boolean = state.value

fun getDerivedFlag(state: State<Boolean>): Boolean = state.value

/**
 * Writing through the state object lets every composable reading it recompose.
 */
fun setMutableBoolean(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

fun shouldFadeOtherRoutes(state: State<Boolean>): Boolean = state.value

// A compiled suspend lambda object is an effect block whatever type it was stored under.
@Suppress("UNCHECKED_CAST")
private fun Any.asEffect() = this as suspend CoroutineScope.() -> Unit
