/*
 * Adds rows to a lazy list in four groups, and they appear on screen in this order. First comes
 * one row per stop of the selected line, then one per entry of stations, then one per entry of
 * otherStations. Last is a status footer, added only when the view model reports a status message.
 * All rows share the view model, routeId and the selection callback, and each row receives its own
 * index to look up its element.
 */
package app.route.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.billing.TransitViewModel
import app.display.DetailedDisplayTrip
import app.display.DisplayStation
import app.route.list.StationLineItem
import app.route.list.TripStopItem
import app.settings.TripGrouping

fun LazyListScope.LineListContent(
    selectedLine: DetailedDisplayTrip,
    stations: ArrayList<*>,
    otherStations: ArrayList<DisplayStation>,
    widgetScreenControlState: TransitViewModel,
    routeId: String,
    onBusLineSelected: Function3<*, *, *, *>,
    nextTrainLineState: State<Boolean>,
    nextTrainDestinationState: SnapshotStateList<String>,
    linePickerNextState: State<TripGrouping>,
    linePickerMenuHiddenState: MutableState<Boolean>
) {
    // The count is stops.size. With an empty stop list no rows are added and the next group
    // follows directly.
    items(selectedLine.stops.size) { index ->
        TripStopItem(selectedLine, widgetScreenControlState, routeId, onBusLineSelected, nextTrainLineState, index)
    }
    items(stations.size) { index ->
        StationLineItem(
            stations,
            widgetScreenControlState,
            routeId,
            selectedLine,
            onBusLineSelected,
            nextTrainLineState,
            index
        )
    }
    // The names don't line up with StationItemContent's parameters, so the arguments are matched
    // by position. nextTrainDestinationState becomes its onTrainLineAdded, linePickerNextState
    // becomes its nextTrainLineState, nextTrainLineState becomes its linePickerNextState, and
    // linePickerMenuHiddenState becomes its nextTrainDestinationState.
    items(otherStations.size) { index ->
        StationItemContent(
            index,
            otherStations,
            widgetScreenControlState,
            routeId,
            selectedLine,
            nextTrainDestinationState,
            onBusLineSelected,
            linePickerNextState,
            nextTrainLineState,
            linePickerMenuHiddenState
        )
    }
    // If getStatusMessage returns null, no footer item is created at all.
    if (widgetScreenControlState.getStatusMessage() != null) {
        item { StatusFooter(widgetScreenControlState) }
    }
}
