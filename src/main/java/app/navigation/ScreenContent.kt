package app.navigation

import androidx.compose.runtime.remember
import app.billing.NearestStationsUiState
import app.billing.TransitViewModel
import app.route.ui.LineScreen
import app.route.ui.StopKind
import app.sections.SectionBuilder
import app.tasks.W_2
import t2.B_2

/**
 * Content of two sheet destinations, picked by kind. Kind 0 is "nearest-stations": the stations
 * nearest the device with their next trains, a tap opening the station. Kind 1 is a line
 * ("route/<id>"), which marks the sheet's selection as a route.
 */
class ScreenContent private constructor(
    private val kind: Int,
    private val first: Any?,
    private val viewModel: TransitViewModel,
    private val second: Any?,
    private val third: Any?,
    private val selection: W_2<StopKind?>,
) : (Any?, Any?, Any?, Any?) -> Any? {

    constructor(
        nearestStations: NearestStationsUiState,
        viewModel: TransitViewModel,
        navigator: B_2,
        selection: W_2<StopKind?>,
        kind: Int,
    ) : this(kind, nearestStations, viewModel, navigator, null, selection)

    constructor(
        viewModel: TransitViewModel,
        onBack: () -> Any?,
        onOpenMap: () -> Any?,
        selection: W_2<StopKind?>,
    ) : this(1, null, viewModel, onBack, onOpenMap, selection)

    /** Called by navigation with the destination's scope, its back stack entry, the composer and the changed flags. */
    override fun invoke(p0: Any?, p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as h0.o
        when (kind) {
            0 -> composer.emit {
                val navigator = second as B_2
                val onStationClick = remember(navigator) { StationClickHandler(navigator, 1) }
                SectionBuilder.Section(first as NearestStationsUiState, viewModel, onStationClick)
            }
            else -> {
                // The destination marks the selection, which the map follows, and shows the line.
                selection.value = StopKind.ROUTE
                val routeId = (p1 as androidx.navigation.NavBackStackEntry).arguments?.getString("route_id")!!
                composer.emit { LineScreen(viewModel, routeId, second as () -> Any?) }
            }
        }
        return Unit
    }
}
