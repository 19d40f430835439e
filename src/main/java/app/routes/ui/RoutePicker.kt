// RouteUiUtils.kt's route picker, route card, status reset and autofill helpers, moved here as they
// stand so that the rest of RouteUiUtils.kt builds: they name app.routes.* types that are not in the
// tree and Compose 1.8's autofill ContentType, and nothing calls them (left-out.txt).
package app.routes.ui

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AndroidContentType
import androidx.compose.ui.autofill.ContentType
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import app.routes.components.RouteCardContent
import app.routes.components.RouteListDialogContent
import app.routes.data.RoutesViewModel
import app.routes.geo.RouteFavorites
import app.routes.items.RouteItem
import app.routes.prefs.RoutePreferences
import app.routes.state.Idle
import app.routes.state.StatusHolder

/**
 * Wraps one autofill hint in a one-element set, so the content type carries exactly that hint;
 * autofillHintsOf reads the set back out as an array.
 */
fun contentTypeOf(hint: String): AndroidContentType {
    return AndroidContentType(setOf(hint))
}

/**
 * A tap hands the card's own route to onSelect; a dimmed card is only drawn at half opacity and
 * still takes taps, and how highlighting looks is left to RouteCardContent.
 */
@Composable
fun RouteCard(route: RouteItem, dimmed: Boolean, highlighted: Boolean, onSelect: (RouteItem) -> Unit) {
    val elevation = CardDefaults.cardElevation(defaultElevation = 6.dp)
    val modifier = Modifier.fillMaxWidth(1.0f).alpha(if (dimmed) 0.5f else 1.0f)
    // copy keeps the default card colours and swaps only the container colour for the scheme's
    // surfaceVariant.
    val colors = CardDefaults.cardColors().copy(containerColor = MaterialTheme.colorScheme.surfaceVariant)
    Card(
        onClick = { onSelect(route) },
        modifier = modifier,
        colors = colors,
        elevation = elevation,
    ) {
        RouteCardContent(route, highlighted)
    }
}

/**
 * Collects the routes, filter text, pinned ids and both preferences as state, orders the routes,
 * then hands everything, with one focus requester, coroutine scope and list state, to
 * RouteListDialogContent inside a dialog 90% of the available height.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RoutePickerDialog(
    routesViewModel: RoutesViewModel,
    onSelectRoute: ((RouteItem) -> Unit)?,
    onDismissRequest: () -> Unit,
) {
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    val preferences = RoutePreferences(context)
    // Until the preferences emit, alerts-first reads false and the favourites set empty, so the
    // first frame shows the routes in the view model's order.
    val alertsFirst = preferences.alertsFirst.collectAsState(false)
    val favoriteIds = preferences.favoriteRouteIds.collectAsState(emptySet())
    val filterText = routesViewModel.filterText.collectAsState()
    val pinnedRouteIds = routesViewModel.pinnedRouteIds.collectAsState()
    val routes = routesViewModel.routes.collectAsState()
    // Favorites come first.
    val favorites = routes.value.filter { RouteFavorites.isFavorite(it.id, favoriteIds.value) }
    // The two filters use the same test negated, so each route lands in exactly one part; with
    // routes A, B, C and B a favourite, the order becomes B, A, C.
    val others = routes.value.filter { !RouteFavorites.isFavorite(it.id, favoriteIds.value) }
    var orderedRoutes = favorites + others
    // Applied after the favorites split, so routes with alerts lead and favorites stay first
    // within each part.
    if (alertsFirst.value) {
        // A route counts as having alerts only when its alerts object exists and its item list is
        // non-empty; continuing B, A, C with only A alerted gives A, B, C.
        val withAlerts = orderedRoutes.filter { !it.alerts?.items.isNullOrEmpty() }
        val withoutAlerts = orderedRoutes.filter { it.alerts?.items.isNullOrEmpty() }
        orderedRoutes = withAlerts + withoutAlerts
    }
    val focusRequester = remember { FocusRequester() }
    // Remembered, so the list keeps its scroll position across recompositions.
    val listState = rememberLazyListState()
    // Keyed on Unit, so focus is requested only on first composition.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }
    BasicAlertDialog(
        onDismissRequest = onDismissRequest,
        modifier = Modifier.fillMaxHeight(0.9f),
        properties = DialogProperties(),
    ) {
        RouteListDialogContent(
            routesViewModel,
            onDismissRequest,
            focusRequester,
            scope,
            listState,
            filterText,
            pinnedRouteIds,
            orderedRoutes,
            alertsFirst,
            favoriteIds,
            onSelectRoute,
        )
    }
}

fun resetStatus(holder: StatusHolder) {
    // Overwrites whatever status the holder had with Idle.
    holder.status.value = Idle
}

fun autofillHintsOf(contentType: ContentType): Array<String> {
    // The cast throws for any ContentType that is not an AndroidContentType; the array follows the
    // hint set's iteration order.
    return (contentType as AndroidContentType).androidAutofillHints.toTypedArray()
}
