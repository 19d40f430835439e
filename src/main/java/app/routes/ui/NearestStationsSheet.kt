package app.routes.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import app.billing.NearestStationsUiState
import app.billing.TransitViewModel
import app.navigation.AppNavGraph
import app.route.ui.StopKind
import app.transit2.PurchaseFetcher

/**
 * The bottom sheet's content: the navigation host of the sheet's destinations (AppNavGraph), from
 * "nearest-stations". Nothing shows until the view model has loaded its data once. The same sheet
 * stands as RoutesSheetContent in RouteUiUtils.kt, a file that does not build yet.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NearestStationsSheet(
    viewModel: TransitViewModel,
    purchaseFetcher: PurchaseFetcher,
    nearestStations: NearestStationsUiState,
    navController: NavHostController,
    sheetOffset: Dp,
    currentSheetValue: SheetValue,
    onSelectEntity: (StopKind) -> Unit,
    modifier: Modifier?,
) {
    val lastSelection = remember { mutableStateOf<StopKind?>(null) }
    val selection = remember { mutableStateOf<StopKind?>(null) }
    val screenHeight = LocalConfiguration.current.screenHeightDp.toFloat()
    if (viewModel.getLastRefreshTime() == null) {
        return
    }
    // onSelectEntity fires once per distinct selection; the same selection again does not fire it.
    LaunchedEffect(selection.value) {
        val current = selection.value
        if (current != null && current != lastSelection.value) {
            lastSelection.value = current
            onSelectEntity(current)
        }
    }
    NavHost(
        navController = navController,
        startDestination = "nearest-stations",
        modifier = (modifier ?: Modifier).padding(bottom = (screenHeight * 0.05f).dp),
    ) {
        AppNavGraph(
            nearestStations,
            viewModel,
            navController,
            selection,
            purchaseFetcher,
            { navController.popBackStack() },
            { navController.navigateUp() },
            if (sheetOffset == Dp.Unspecified) 0f else sheetOffset.value,
        )(this)
    }
}
