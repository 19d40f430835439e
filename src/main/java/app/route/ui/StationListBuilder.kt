/*
 * Fills a lazy list in a fixed order: a title item, one TransitItemsContent entry per element of
 * routes with its index, and a trailing RowLambda menu entry built from the same view model,
 * destination and click action.
 */
package app.route.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import app.billing.TransitViewModel
import app.display.DetailedDisplayTrip

/** Fills the LazyColumn with a header, one entry per item and a closing action entry. */
class StationListBuilder(
    private val routes: ArrayList<RouteStopItem>,
    private val callbacks: TransitViewModel,
    private val context: Context,
    private val destination: DetailedDisplayTrip?,
    private val showAlerts: Boolean,
    private val state: DetailedStationState,
    private val onClick: () -> Unit,
) : (LazyListScope) -> Unit {

  override fun invoke(scope: LazyListScope) {
    scope.item(content = ButtonStyles.TitleLambda)

    // Returning null for every index puts all rows under one shared content type.
    scope.items(
        count = routes.size,
        contentType = { null },
        itemContent = { index ->
            TransitItemsContent(routes, callbacks, context, destination, showAlerts, state, onClick)(this, index)
        }
    )

    scope.item {
        RowLambda(
            callbacks, context, destination, showAlerts, onClick
        )(this)
    }
  }
}
