/*
 * Builds one animated trip row for a lazy list by reading the trip at position idx and deriving
 * the row's flags from the station state, the view model and the two state holders, then handing
 * them all to buildTripRow.
 */
package app.route.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.billing.TransitViewModel
import app.display.DetailedDisplayStation
import app.display.DisplayTrip
import app.model3.Direction
import app.model3.StopIdNormalizer
import app.subwaynow.ui.buildTripRow
import app.subwaynow.ui.getBooleanValue
import app.tasks.M0_2
import kotlinx.datetime.Instant

/**
 * Row body for one trip of the northbound (index 0) or southbound list. Rows are dimmed when the
 * flag is set and the station's accessibility doesn't cover the list's direction.
 */
class ListItemContent(
    val items: List<DisplayTrip>,
    val viewModel: TransitViewModel,
    val location: Instant,
    val query: String,
    val uiState: DetailedDisplayStation,
    val callback: Function2<*, *, *>,
    val expanded: M0_2<Boolean>,
    val selected: M0_2<*>,
    val index: Int,
) {
    @Composable
    fun invoke(scope: LazyItemScope, idx: Int) {
        val direction = if (index == 0) Direction.NORTH else Direction.SOUTH
        // idx must lie within items; an out-of-range index throws.
        val info = items[idx]
        // True only for the trip whose id equals arrivingTripId; it is passed to buildTripRow as
        // accessible.
        val isBoarding = info.id == uiState.arrivingTripId
        // This depends only on whether an arriving time exists, so every row gets the same value.
        val usesAlternateTime = uiState.arrivingTripTime != null
        val isExpanded = expanded.value
        // Compares the trip's destination with query as station ids; the result is passed as
        // isRiding.
        val isFinalStop = StopIdNormalizer.sameStation(info.destinationId, query)
        val isSubscription = viewModel.isFollowingTrain()
        // Example: flag set, directions {NORTH}, index 1 (SOUTH) gives 0.5; null accessibility or
        // directions also gives 0.5, because the == true test treats null as false. With the flag
        // unset the alpha is always 1.
        val fadeAlpha = if (getBooleanValue(selected)) {
            if (uiState.accessibility?.directions?.contains(direction) == true) 1f else 0.5f
        } else 1f
        // with(scope) supplies the LazyItemScope receiver that animateItem requires.
        val rowModifier = with(scope) { D6.h_2.j(Modifier, fadeAlpha).animateItem() }
        buildTripRow(
            viewModel = viewModel,
            trip = info,
            now = location,
            stationName = query,
            active = isExpanded,
            accessible = isBoarding,
            time = usesAlternateTime,
            isRiding = isFinalStop,
            isFollowing = isSubscription,
            destination = callback,
            modifier = rowModifier,
        )
    }
}
