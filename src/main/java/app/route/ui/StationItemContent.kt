/*
 * Renders one row of a station list. It looks up the station by index and works out which
 * direction to display. It then fetches that station's trips from the view model and, when trips
 * are grouped by train line, sorts both trip lists. Finally it decides whether the row is expanded
 * and hands everything to StationRow, together with a remembered toggle action.
 */
package app.route.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.billing.TransitViewModel
import app.billing.TripSortSelector
import app.display.DetailedDisplayTrip
import app.display.DisplayStation
import app.display.StationTrips
import app.settings.TripGrouping
import app.station.ui.StationRow
import app.transit.TripDirection

@Composable
fun LazyItemScope.StationItemContent(
    index: Int,
    displayStationWithTripList: List<DisplayStation>,
    widgetScreenControlState: TransitViewModel,
    query: String,
    selectedTrainLine: DetailedDisplayTrip,
    onTrainLineAdded: SnapshotStateList<String>,
    onBusLineSelected: Function3<*, *, *, *>,
    nextTrainLineState: State<TripGrouping>,
    linePickerNextState: State<Boolean>,
    nextTrainDestinationState: MutableState<Boolean>
) {
    val displayStation = displayStationWithTripList[index]
    val stationId = displayStation.id
    var direction = selectedTrainLine.direction
    // The trip's direction is shown inverted for stations the view model reports as reversed
    if (widgetScreenControlState.isDirectionReversed(query, stationId = stationId)) {
        // The when covers only NORTH and SOUTH, so applying the swap twice restores the original
        // direction.
        direction = when (direction) {
            TripDirection.NORTH -> TripDirection.SOUTH
            TripDirection.SOUTH -> TripDirection.NORTH
        }
    }
    var stationTrips = widgetScreenControlState.getStationTrips(selectedTrainLine, stationId)
    if (nextTrainLineState.value == TripGrouping.TRAIN_LINE) {
        // compareBy applies the first selector and uses the second only to break ties. Both
        // selectors are remembered, so the same comparator objects survive recomposition.
        val trips = stationTrips.primaryTrips.sortedWith(
            compareBy(remember { TripSortSelector(11) }, remember { TripSortSelector(12) })
        )
        val otherTrips = stationTrips.secondaryTrips.sortedWith(
            compareBy(remember { TripSortSelector(13) }, remember { TripSortSelector(14) })
        )
        // A new StationTrips is built only under TRAIN_LINE grouping. For any other grouping, the
        // fetched lists reach StationRow unchanged.
        stationTrips = StationTrips(trips, otherTrips)
    }
    val showAll = linePickerNextState.value
    // The first row follows its own state; later rows are expanded when their station id was added
    val expanded = index == 0 && nextTrainDestinationState.value ||
        index > 0 && onTrainLineAdded.contains(stationId)
    val realtime = widgetScreenControlState.hasRealtimeData()
    // Re-created only when index or the station changes. It receives both the id list and the
    // first-row state, which are the two sources that expanded reads.
    val onToggle = remember(index, displayStation) {
        ToggleStationAction(index, onTrainLineAdded, displayStation, nextTrainDestinationState)
    }
    StationRow(
        selectedTrainLine,
        index,
        displayStation,
        direction,
        showAll,
        stationTrips,
        expanded,
        realtime,
        widgetScreenControlState,
        onBusLineSelected,
        onToggle
    )
}
