/*
 * Picks one of two layouts from one loosely typed parameter set: a route picker with a top app bar
 * over a lazy list, or a station card built from several states. Each branch casts the Any and
 * State parameters to the types it expects, so callers must pass matching kinds for the chosen
 * index.
 */
package widget

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import app.model3.Route
import app.settings.AlertMode
import app.settings.ReminderTimeBasis
import app.subwaynow.ui.showStationCard
import kotlinx.coroutines.CoroutineScope

// selectedIndex 0 shows the route list, any other value shows the station card;
// the remaining parameters are interpreted according to that choice.
@OptIn(ExperimentalMaterial3Api::class)
@Suppress("UNCHECKED_CAST")
@Composable
internal fun WidgetContent(
    selectedIndex: Int,
    selectionMode: Int,
    modeState: State<*>,
    showNorth: Any,
    showSouth: Any,
    travelMode: Any,
) {
    if (selectedIndex == 0) {
        // Here the three Any arguments must be a CoroutineScope, a WidgetRepository and a
        // no-argument callback, or these casts throw ClassCastException.
        val uiState = showNorth as CoroutineScope
        val loadMore = showSouth as WidgetRepository
        val expandOption = travelMode as () -> Unit
        Column {
            TopAppBar(title = { Text("Select a route") })
            val modeListener = remember(
                modeState,
                uiState,
                loadMore,
                selectionMode,
                expandOption
            ) {
                // Because of type erasure, this cast only checks that modeState is a State; wrong
                // element types fail later, when rows read them.
                RouteListContent(
                    modeState as State<List<Route>>,
                    uiState,
                    loadMore,
                    selectionMode,
                    expandOption,
                )
            }
            LazyColumn(content = modeListener)
        }
    } else {
        // Each State is read here during composition, so the card recomposes when any of them
        // changes; only the snapshot may be null.
        val station = modeState.value as StationWidgetConfig
        val config = (showNorth as State<*>).value as StationWidgetSnapshot?
        val cachedMode = (showSouth as State<*>).value as ReminderTimeBasis
        val toggleState = (travelMode as State<*>).value as AlertMode
        val selectedNotificationPlatform = selectionMode
        showStationCard(
            state = selectedNotificationPlatform,
            stationState = station,
            travelState = config,
            goingNorth = cachedMode,
            alertMode = toggleState,
        )
    }
}
