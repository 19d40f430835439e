package io.goodservice.theweekendest

import android.app.Activity
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.BottomSheetScaffold
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.material3.rememberBottomSheetScaffoldState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.core.util.Consumer
import androidx.lifecycle.Lifecycle
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import app.billing.ErrorContent
import app.billing.IntentConsumer
import app.billing.ObserveLifecycle
import app.billing.RouteTripAction
import app.billing.StartupLambda
import app.billing.StationClickAction
import app.billing.TransitViewModel
import app.coroutines.CoroutineDelay
import app.route.ui.AppIconSheet
import app.route.ui.ContentComposable
import app.route.ui.MapScreen
import app.route.ui.MenuSheet
import app.route.ui.ScaledPaddingContent
import app.route.ui.SearchSidebar
import app.route.ui.StationContentLambda
import app.route.ui.WhatsNewOnUpdate
import app.route.ui.WhatsNewSheet
import app.route.ui.currentWhatsNew
import app.route.ui.displaySettingKinds
import app.route.ui.mapSettingKinds
import app.route.ui.settingRows
import app.route.ui.settingValues
import app.routes.ui.RoutesSheetContent
import app.settings.ReviewPrompter
import app.settings.SettingsStore
import app.settings.ThemeMode
import app.state.LoadState
import app.transit2.DeepLinkParser
import app.transit2.PurchaseFetcher
import app.transit2.ServiceMode
import functions.Action0
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toJavaLocalDateTime
import kotlinx.datetime.toLocalDateTime
import routes.TrainEntry

/**
 * The app's root: the theme, the map with the bottom sheet that holds the navigation graph
 * (nearest stations first), the unsupported-version and network-error dialogs, and the offline
 * and server-alert snackbars.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MainScreen(transitViewModel: TransitViewModel, purchaseFetcher: PurchaseFetcher) {
    val context = LocalContext.current
    val appearance = SettingsStore(context).appearanceFlow.collectAsState(null).value?.let(ThemeMode::valueOf)
    val dark = when (appearance) {
        ThemeMode.LIGHT -> false
        ThemeMode.DARK -> true
        else -> isSystemInDarkTheme()
    }
    MaterialTheme(colorScheme = if (dark) darkColorScheme() else lightColorScheme()) {
        val navController = rememberNavController()
        val scaffoldState = rememberBottomSheetScaffoldState()
        val sheetState = scaffoldState.bottomSheetState
        val snackbarHostState = scaffoldState.snackbarHostState
        val scope = rememberCoroutineScope()
        val nearestStations by transitViewModel.nearbyStations.collectAsState()
        val entry by navController.currentBackStackEntryAsState()
        val screenHeight = LocalConfiguration.current.screenHeightDp.toFloat()
        val density = LocalDensity.current
        // The sheets and dialogs of the map menu's settings entry.
        val showMenuSheet = remember { mutableStateOf(false) }
        val showLicenses = remember { mutableStateOf(false) }
        val showAppIcons = remember { mutableStateOf(false) }
        val showWhatsNew = remember { mutableStateOf(false) }
        val showSubscription = remember { mutableStateOf(false) }
        val isSubscribed = purchaseFetcher.isSubscribed().collectAsState(null)
        WhatsNewOnUpdate(currentWhatsNew, showWhatsNew)
        // Deep links of the app's scheme (subscribe, what's new) from the starting intent and from
        // each new one; IntentConsumer also hands new intents to the navigation graph's deep links.
        val deepLink = remember { mutableStateOf<Any?>(DeepLinkParser.parseDeepLink((context as Activity).intent)) }
        DisposableEffect(navController) {
            @Suppress("UNCHECKED_CAST")
            val consumer = IntentConsumer(navController, deepLink) as Consumer<Intent>
            (context as ComponentActivity).addOnNewIntentListener(consumer)
            onDispose { context.removeOnNewIntentListener(consumer) }
        }
        LaunchedEffect(deepLink.value) {
            when (deepLink.value) {
                ServiceMode.SUBSCRIPTION -> showSubscription.value = true
                ServiceMode.WHATS_NEW -> showWhatsNew.value = true
            }
            deepLink.value = null
        }
        // The in-app review asks once the app has been in use long enough (ReviewPrompter's rules).
        val reviewActivity = context as ComponentActivity
        LaunchedEffect(reviewActivity) {
            ReviewPrompter.requestReview(reviewActivity) { reviewActivity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) }
        }

        // The sheet's top edge; before the sheet is placed its offset is not known.
        val sheetOffset = runCatching { with(density) { sheetState.requireOffset().toDp() } }.getOrNull()
        // The map keeps the part of the screen above the sheet in view.
        val bottomPadding = if (sheetOffset == null) 0.dp else maxOf(screenHeight.dp - sheetOffset, 0.dp)

        // The map's data follows the view model's while the screen is shown (StartupLambda's jobs).
        LaunchedEffect(transitViewModel) {
            CoroutineDelay.launch(this, null, null, StartupLambda(transitViewModel, null, 0), 3)
            // As refreshStationDetails starts lambda 2 only once the stations are published, the
            // trains (lambda 1) wait for them: a trip's map reads its stations.
            snapshotFlow { transitViewModel.getStopsById().isNotEmpty() }.first { it }
            CoroutineDelay.launch(this, null, null, StartupLambda(transitViewModel, null, 1), 3)
        }

        // The view model only refreshes while the app is in the foreground.
        ObserveLifecycle(
            { transitViewModel.isInForeground.value = false },
            { transitViewModel.isInForeground.value = true }
        )

        BottomSheetScaffold(
            sheetContent = {
                RoutesSheetContent(
                    transitViewModel,
                    purchaseFetcher,
                    nearestStations,
                    navController,
                    sheetOffset?.value ?: 0f,
                    sheetState.currentValue,
                    // A station, line or trip picked from the sheet or the map brings the sheet
                    // to its middle position.
                    { scope.launch { sheetState.partialExpand() } },
                )
            },
            scaffoldState = scaffoldState,
            sheetPeekHeight = (screenHeight * 0.4f).dp,
            snackbarHost = { ScaledPaddingContent(it, screenHeight) },
        ) { innerPadding ->
            MapScreen(
                transitViewModel,
                purchaseFetcher,
                entry?.destination,
                entry?.arguments,
                innerPadding,
                bottomPadding,
                sheetState.currentValue,
                // The search opens over the map. The tree has no alerts sheet of its own: the
                // alerts item opens the lines listed under their alerts' status, as the route
                // statuses button does.
                onSearch = { transitViewModel.toggleSidebar() },
                onOpenSettings = { showMenuSheet.value = true },
                onOpenFavorites = { navController.navigate(TrainEntry.listRoute) },
                onOpenAlerts = { navController.navigate(TrainEntry.listRoute) },
                onOpenSubscription = { showSubscription.value = true },
                onStationClick = StationClickAction(navController, 0),
                onTrainClick = RouteTripAction(navController, 0),
                onRouteClick = StationClickAction(navController, 1),
                // No tracked trip is highlighted.
                styleUri = "",
                darkStyleUri = "",
            )
        }

        // A station picked in the search opens in the sheet, as a station picked on the map does.
        SearchSidebar(transitViewModel) { stationId ->
            StationClickAction(navController, 0)(stationId)
            scope.launch { sheetState.partialExpand() }
        }

        if (showMenuSheet.value) {
            // Opened in full, so that its list scrolls rather than the sheet.
            ModalBottomSheet({ showMenuSheet.value = false }, sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)) {
                val settings = settingValues()
                MenuSheet(
                    purchaseFetcher,
                    onClose = { showMenuSheet.value = false },
                    onOpenSubscription = { showMenuSheet.value = false; showSubscription.value = true },
                    onOpenWhatsNew = { showMenuSheet.value = false; showWhatsNew.value = true },
                    onChangeIcon = { showMenuSheet.value = false; showAppIcons.value = true },
                    onOpenLicenses = { showLicenses.value = true },
                    displaySettings = { settingRows(settings, displaySettingKinds) },
                    mapSettings = { settingRows(settings, mapSettingKinds) },
                )
            }
        }
        if (showSubscription.value) {
            val close = remember { Action0 { showSubscription.value = false } }
            ContentComposable(purchaseFetcher, close, 0)(h0.o.current, 0)
        }
        if (showWhatsNew.value) WhatsNewSheet(currentWhatsNew, isSubscribed, showSubscription) { showWhatsNew.value = false }
        if (showAppIcons.value) AppIconSheet(snackbarHostState, onDismiss = { showAppIcons.value = false })
        if (showLicenses.value) {
            val close = remember { { showLicenses.value = false; Unit } }
            BasicAlertDialog(onDismissRequest = { showLicenses.value = false }) { StationContentLambda(close, 1)(h0.o.current, 0) }
        }

        ServerAlertSnackbar(transitViewModel, snackbarHostState)
        OfflineSnackbar(transitViewModel, snackbarHostState)

        val activity = context as Activity
        if (!transitViewModel.isVersionSupported.value) {
            BasicAlertDialog(onDismissRequest = {}) { ErrorContent(activity, 1)(h0.o.current, 0) }
        } else if (transitViewModel.routesState.value == LoadState.Failed && transitViewModel.getLastRefreshTime() == null) {
            // Without any data the app cannot be used, so the network error is a dialog.
            BasicAlertDialog(onDismissRequest = {}) { ErrorContent(activity, 3)(h0.o.current, 0) }
        }
    }
}

/**
 * While a refresh fails after data has been loaded, the data shown is kept and a snackbar says
 * since when; when a refresh works again, it says so once.
 */
@Composable
private fun OfflineSnackbar(viewModel: TransitViewModel, hostState: SnackbarHostState) {
    val offline = viewModel.routesState.value == LoadState.Failed && viewModel.getLastRefreshTime() != null
    val wasOffline = remember { mutableStateOf(false) }
    LaunchedEffect(offline) {
        if (offline) {
            wasOffline.value = true
            val lastUpdated = viewModel.getLastRefreshTime()!!.toLocalDateTime(TimeZone.of("America/New_York"))
            hostState.showSnackbar(
                "No Internet connection.\nLast updated " + DateTimeFormatter.ofPattern("h:mm a").format(lastUpdated.toJavaLocalDateTime()) + ".",
                duration = SnackbarDuration.Indefinite,
            )
        } else {
            hostState.currentSnackbarData?.dismiss()
            if (wasOffline.value) {
                wasOffline.value = false
                hostState.showSnackbar("Internet connection restored.\nTrain times have been updated.")
            }
        }
    }
}

/** The server's alert, once per alert: its title and message, with "More Info" opening its link. */
@Composable
private fun ServerAlertSnackbar(viewModel: TransitViewModel, hostState: SnackbarHostState) {
    val uriHandler = LocalUriHandler.current
    val title = viewModel.serverAlertTitle.value
    LaunchedEffect(title) {
        if (title == null || viewModel.isServerAlertDismissed.value) return@LaunchedEffect
        val result = hostState.showSnackbar(
            title + "\n" + viewModel.serverAlertMessage.value,
            actionLabel = "More Info",
            duration = SnackbarDuration.Indefinite,
        )
        viewModel.isServerAlertDismissed.value = true
        val link = viewModel.serverAlertLink.value
        if (result == SnackbarResult.ActionPerformed && link != null) uriHandler.openUri(link)
    }
}
