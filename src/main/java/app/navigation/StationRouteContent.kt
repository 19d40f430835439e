package app.navigation

import app.billing.TransitViewModel
import app.route.ui.LineStatusList
import app.route.ui.StopKind
import app.tasks.W_2
import app.transit2.PurchaseFetcher
import t2.B_2

/**
 * Content of the station destinations: kind 0 is the line-status list ("stations"), kind 1 a
 * station ("station/<id>"), which marks the sheet's selection as a station.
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
        // The station screens (issue 8) are not in the build yet; the station destination only
        // marks the selection, which the map follows.
        if (kind == 1) selection.value = StopKind.STATION
        if (kind == 0) (p2 as h0.o).emit { LineStatusList(viewModel, navigator, onBack) }
        return Unit
    }
}
