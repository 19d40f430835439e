/*
 * Builds the trip's bottom-sheet list. It filters the stops by the current time, resolves the
 * optional selected id to a stop and passes both, with the other inputs, to SheetListContent. That
 * content is remembered, so the LazyColumn gets a new builder only when one of the inputs changes.
 */
package app.route.ui

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.billing.TransitViewModel
import app.display.DetailedDisplayTrip
import app.model3.StationIds
import kotlinx.datetime.Clock

/** Content of the trip's modal bottom sheet. */
class SheetContent(
    val sheetState: DetailedDisplayTrip,
    val selectedId: String?,
    val viewModel: TransitViewModel,
    val context: Context,
    val showHints: Boolean,
    val onDismiss: () -> Unit,
) {
    @Composable
    fun invoke(scope: ColumnScope) {
        // Past stops are dropped unless the trip is delayed.
        val before = sheetState.stops.filter { stop ->
            sheetState.isDelayed || stop.time > Clock.System.now()
        }
        // The search covers all stops, including past ones the filter dropped; the result is null
        // when selectedId is null or nothing matches.
        val selected = selectedId?.let { id ->
            sheetState.stops.firstOrNull { StationIds.sameStation(it.id, id) }
        }
        // The filtered list is new on every composition, but list equality compares contents, so
        // the content is reused while the same stops remain. The clock is read only during
        // composition, so a stop disappears only when this recomposes.
        val content = remember(before, viewModel, context, sheetState, showHints, selected, onDismiss) {
            SheetListContent(before, viewModel, context, sheetState, showHints, selected, onDismiss)
        }
        LazyColumn(content = content)
    }
}
