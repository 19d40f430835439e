/*
 * Supplies the content of the trip destination. On each invocation it reads the route_id and
 * trip_id arguments from the back-stack entry and sets colorScheme to StopKind.TRIP. It then
 * obtains two click handlers tied to tripState through the composer and renders TripScreen with
 * them and the constructor's repositories and callbacks. The first and fourth invocation arguments
 * are only cast.
 */
package app.navigation

import D.n_2
import androidx.compose.foundation.layout.c_2
import app.tasks.W_2
import app.tasks.o
import app.route.ui.StopKind
import app.transit2.PurchaseFetcher
import screens.TripScreen
import t0.q_2
import t2.B_2
import t2.k_2
import app.billing.StationClickAction
import app.billing.TransitViewModel

class TripComposable(
    val tripRepository: TransitViewModel,
    val stationRepository: PurchaseFetcher,
    val onBack: () -> Any?,
    val onOpenMap: () -> Any?,
    val tripState: B_2,
    val iconSize: Float,
    val colorScheme: W_2<StopKind?>
) : (Any?, Any?, Any?, Any?) -> Any? {
    override fun invoke(p0: Any?, p1: Any?, p2: Any?, p3: Any?): Any? {
        p0 as n_2
        val entry = p1 as k_2
        val composer = p2 as o
        (p3 as Number).toInt()
        // Both reads use !!, so missing arguments or a missing key throw NullPointerException.
        // route_id feeds stationLine and trip_id feeds stationId.
        val stationLine = entry.arguments?.getString("route_id")!!
        val stationId = entry.arguments?.getString("trip_id")!!
        colorScheme.value = StopKind.TRIP

        // Remembered click handlers, recreated only when the navigator changes
        composer.Z(5004770)
        val navigator = tripState
        val stationClickStale = composer.i(navigator)
        var stationClick = composer.M()
        val empty = h0.k_2.a
        // A new handler is made when composer.i(navigator) returns true or the stored value is the
        // h0.k_2.a object, and it is then handed to composer.k0. Otherwise the stored handler is
        // reused.
        if (stationClickStale || stationClick === empty) {
            stationClick = StationClickHandler(navigator, 0)
            composer.k0(stationClick)
        }
        @Suppress("UNCHECKED_CAST")
        val onStationClick = stationClick as (Any?, Any?, Any?) -> Any?
        composer.p(false)
        composer.Z(5004770)
        val arrivalsClickStale = composer.i(navigator)
        var arrivalsClick = composer.M()
        if (arrivalsClickStale || arrivalsClick === empty) {
            // Arrivals clicks use StationClickAction with kind 2 on the same navigator.
            arrivalsClick = StationClickAction(navigator, 2)
            composer.k0(arrivalsClick)
        }
        @Suppress("UNCHECKED_CAST")
        val onArrivalsClick = arrivalsClick as (Any?) -> Any?
        composer.p(false)

        TripScreen(
            viewModel = tripRepository,
            stationLine = stationLine,
            stationId = stationId,
            tripRepository = stationRepository,
            onBack = onBack,
            onOpenMap = onOpenMap,
            onStationClick = onStationClick,
            onArrivalsClick = onArrivalsClick,
            modifier = c_2.f(q_2.a, iconSize),
            composer,
            0
        )
        return Unit
    }
}
