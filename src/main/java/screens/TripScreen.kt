package screens

import app.billing.TransitViewModel
import app.transit2.PurchaseFetcher

/**
 * The trip screen of the "route/<route id>/trip/<trip id>" destination, in the compiled form
 * TripComposable calls. The trip screen's files join the build with issue 10; until then the
 * destination shows nothing.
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
}
