package app.route.ui

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalContext
import app.billing.TransitViewModel
import app.display.DisplayStation
import app.settings.SettingsStore

/**
 * The station search while the view model's sidebar is open: SettingsScreenContent's panel (kind 1,
 * its surface) with the view model's query and results and the starred stations. The header's
 * button closes the search; a result closes it and opens its station through [onStationClick].
 */
@Composable
fun SearchSidebar(viewModel: TransitViewModel, onStationClick: (String) -> Unit) {
    val open = viewModel.isSidebarOpen.collectAsState()
    if (!open.value) return
    val scope = rememberCoroutineScope()
    val focusRequester = remember { FocusRequester() }
    val listState = rememberLazyListState()
    val query = viewModel.searchQuery.collectAsState()
    val results = viewModel.searchResults.collectAsState()
    val starred = SettingsStore(LocalContext.current).starredStationsFlow.collectAsState(emptySet())
    // The results' empty row names the query.
    val shownQuery = remember(query.value) { mutableStateOf(query.value) }
    SettingsScreenContent(
        viewModel,
        { viewModel.toggleSidebar() },
        focusRequester,
        scope,
        listState,
        query,
        open,
        ArrayList(results.value),
        shownQuery,
        starred,
        { station: Any? ->
            viewModel.toggleSidebar()
            onStationClick((station as DisplayStation).id)
        },
        1,
    )(h0.o.current, 0)
    // The field takes the keyboard as the search opens.
    LaunchedEffect(focusRequester) { focusRequester.requestFocus() }
}
