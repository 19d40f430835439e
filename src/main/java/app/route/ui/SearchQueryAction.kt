package app.route.ui

import app.billing.TransitViewModel
import app.routes.ItemScroller
import app.routes.ScrollJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The search field's text callbacks. Kind 0 (onQueryChange) stores the new query in the view model,
 * whose results follow it; kind 1 (onSearch, the keyboard's search key) leaves the query as it is.
 * Both bring the results back to their first row, where the best matches are.
 */
class SearchQueryAction(
    private val viewModel: TransitViewModel,
    private val scope: CoroutineScope,
    private val listState: ItemScroller,
    private val kind: Int,
) : (String) -> Unit {
    override fun invoke(text: String) {
        if (kind == 0) viewModel.setSearchQuery(text)
        scope.launch { ScrollJob(listState, null, 4)(this) }
    }
}
