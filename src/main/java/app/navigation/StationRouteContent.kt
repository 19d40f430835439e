package app.navigation

import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import app.billing.RouteTripAction
import app.billing.StationClickAction
import app.billing.TransitViewModel
import app.route.ui.LineStatusList
import app.route.ui.StationScreen
import app.route.ui.StopKind
import app.tasks.W_2
import app.transit2.PurchaseFetcher
import t2.B_2

/**
 * Content of the station destinations: kind 0 is the line-status list ("line-status"), kind 1 a
 * station ("station/<id>"): its screen, the sheet's selection marked as a station.
 */
class StationRouteContent(
    val viewModel: TransitViewModel,
    val purchaseFetcher: PurchaseFetcher,
    val onBack: () -> Any?,
    val onOpenMap: () -> Any?,
    val navigator: B_2,
    val selection: W_2<StopKind?>,
    val kind: Int,
) : (Any?, Any?, Any?, Any?) -> Any? {
    /** Called by navigation with the destination's scope, its back stack entry, the composer and the changed flags. */
    override fun invoke(p0: Any?, p1: Any?, p2: Any?, p3: Any?): Any? {
        if (kind == 0) (p2 as h0.o).emit { LineStatusList(viewModel, navigator, onBack) }
        if (kind == 1) {
            selection.value = StopKind.STATION
            // The station, and the trip it was opened from: "line" is that trip's route, "boro" the trip.
            val arguments = (p1 as NavBackStackEntry).arguments
            (p2 as h0.o).emit {
                StationScreen(
                    viewModel,
                    arguments?.getString("station_id")!!,
                    arguments.getString("line"),
                    arguments.getString("boro"),
                    purchaseFetcher,
                    onBack,
                    remember(navigator) { StationClickHandler(navigator, 2) },
                    remember(navigator) { RouteTripAction(navigator, 1) as (Any?, Any?) -> Any? },
                    remember(navigator) { StationClickAction(navigator, 1) as (Any?) -> Any? },
                )
            }
        }
        return Unit
    }
}
