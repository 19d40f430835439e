package widget

import android.content.Context
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.glance.appwidget.updateAll
import app.billing.ArrowDirection
import app.model2.AppContainerOwner
import app.model3.Route
import app.model3.Station
import app.settings.ReminderAnchor
import app.settings.SettingsStore
import com.google.android.gms.internal.measurement.V1_2
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

/**
 * The station widget's configure screen: [SearchResultsContent]'s column (title, direction chips,
 * order field, search field, then the "nearest" entry and the stations).
 */
@Composable
fun StationConfigScreen(
    showDirections: Boolean,
    stations: List<Station>,
    config: State<StationWidgetConfig?>,
    scope: CoroutineScope,
    repository: WidgetRepository,
    widgetId: Int,
    onDone: (Boolean) -> Unit,
    routesByStation: Map<String, List<Route>>?,
    context: Context,
    direction: MutableState<ArrowDirection>,
    sorting: MutableState<ReminderAnchor>,
    termini: Pair<String?, String?>?,
    query: MutableState<String>,
    starredIds: State<Set<String>>,
) {
    SearchResultsContent(
        showDirections, stations, config as MutableState<*>, scope, repository, widgetId, onDone, routesByStation,
        context, direction, sorting, termini, query, starredIds as MutableState<*>,
    )(currentComposer, 0)
}

/** The stations of the station file, by id. */
suspend fun loadStations(context: Context): Map<String, Station> =
    V1_2.o((context.applicationContext as AppContainerOwner).container.stationsRepository.loadStationDetails())

/** The lines and their routings from the server; null when they can't be had, and the list shows each station's daytime lines. */
suspend fun loadRoutes(context: Context): Map<String, Route>? =
    runCatching { (context.applicationContext as AppContainerOwner).container.routesRepository().getRoutes(0) }.getOrNull()

/** The starred stations, listed first. */
suspend fun loadSavedStationIds(context: Context): Set<String> = SettingsStore(context).starredStationsFlow.first()

/**
 * A direction or order chosen on the configure screen: a widget that already shows a station keeps
 * it with the new choice, and redraws.
 */
suspend fun refreshWidget(
    repository: WidgetRepository,
    widgetId: Int,
    context: Context,
    direction: MutableState<ArrowDirection>,
    sorting: MutableState<ReminderAnchor>,
) {
    // Copies, so the saved choice does not overwrite the one just made.
    val saved = repository.loadConfig(widgetId, mutableStateOf(direction.value), mutableStateOf(sorting.value)) ?: return
    repository.saveWidgetConfig(widgetId, StationWidgetConfig(saved.stationId, direction.value, sorting.value))
    DepartureWidget2().updateAll(context)
}

/**
 * The station list's scroll effect (the 7-argument form of this name): once, with no search typed,
 * the list scrolls to the configured station (after the "nearest stations" entry).
 */
@Suppress("UNUSED_PARAMETER")
fun RouteListContent(
    stations: List<Station>,
    listState: LazyListState,
    selection: MutableState<*>,
    scrolled: MutableState<Boolean>,
    query: MutableState<*>,
    completion: Continuation<*>?,
    kind: Int,
): suspend (CoroutineScope) -> Unit = {
    val config = selection.value as StationWidgetConfig?
    if (config != null && !scrolled.value && (query.value as String).isEmpty()) {
        val index = stations.indexOfFirst { it.id == config.stationId }
        if (index >= 0) {
            listState.scrollToItem(index + 1)
            scrolled.value = true
        }
    }
}
