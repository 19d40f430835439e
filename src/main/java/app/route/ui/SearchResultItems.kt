package app.route.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.display.DisplayStation

/**
 * The station search's results: one row per station in the order given (the search's order), with
 * its lines and a star on the starred ones ([starredState] holds their ids); a tap passes the
 * station to [onSelect]. With no result one row says that nothing matches [queryState]'s query.
 */
fun LazyListScope.searchResultItems(
    results: ArrayList<*>,
    onSelect: (Any?) -> Unit,
    queryState: MutableState<*>,
    starredState: State<*>,
) {
    if (results.isEmpty()) {
        item {
            Text(
                "No stations match \u201c${queryState.value}\u201d",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyLarge,
            )
        }
        return
    }
    items(results.size, key = { (results[it] as DisplayStation).id }) { index ->
        val station = results[index] as DisplayStation
        val starred = (starredState.value as Set<*>).contains(station.id)
        ListItem(
            headlineContent = { Text(station.displayName) },
            modifier = Modifier.clickable { onSelect(station) },
            supportingContent = { Text(station.daytimeRoutes.joinToString(" ") { it.route.name }) },
            trailingContent = if (starred) {
                { Icon(Icons.Filled.Star, contentDescription = "Starred") }
            } else {
                null
            },
        )
    }
}
