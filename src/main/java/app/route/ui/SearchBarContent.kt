/*
 * Supplies two composable lambdas. One fills a scaffold with a full-width surface that takes its
 * shape, color and elevation from AlertDialogDefaults. The other renders search results in a lazy
 * list. Neither keeps state of its own: every state object comes from the caller and is handed on
 * to DialogSurfaceBody or searchResultItems.
 */
package app.route.ui

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.AlertDialogDefaults
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope

/**
 * Scaffold content that shows a dialog-styled surface spanning the full width.
 */
fun DialogScaffoldContent(
    context: Context,
    scope: CoroutineScope,
    onDismiss: () -> Unit,
    selection: MutableIntState,
    snackbarHostState: SnackbarHostState
): @Composable (PaddingValues) -> Unit = {
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = AlertDialogDefaults.shape,
        color = AlertDialogDefaults.containerColor,
        tonalElevation = AlertDialogDefaults.TonalElevation,
    ) {
        // All five arguments are passed straight through; the surface only supplies the dialog
        // look around the body.
        DialogSurfaceBody(context, scope, onDismiss, selection, snackbarHostState)
    }
}

/**
 * Content of the search bar: the list of search results.
 */
fun SearchBarContent(
    listState: LazyListState,
    results: ArrayList<*>,
    queryState: MutableState<*>,
    selectionState: State<*>,
    onSelect: (Any?) -> Unit
): @Composable ColumnScope.() -> Unit = {
    LazyColumn(
        modifier = Modifier.semantics { isTraversalGroup = true },
        state = listState,
        contentPadding = PaddingValues(16.dp, 16.dp, 16.dp, 112.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // The 112dp bottom content padding lets the last result scroll well above the list's
        // bottom edge. Marking the list as a traversal group makes accessibility services visit
        // its items together as one group.
        searchResultItems(results, onSelect, queryState, selectionState)
    }
}
