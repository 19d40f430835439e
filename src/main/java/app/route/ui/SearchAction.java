/*
 * A no-argument action that resets the search. Both kinds set the view model's query to an empty
 * string and launch a ScrollJob on the list state in the given scope. Kind 0 also toggles the
 * sidebar and builds its job with 3, while other kinds build theirs with 4.
 */
package app.route.ui;

import app.billing.TransitViewModel;
import androidx.compose.foundation.lazy.LazyListState;
import async.CoroutineDelay;
import app.routes.ScrollJob;
import kotlinx.coroutines.CoroutineScope;
import functions.Action0;
import lang.Unit;

public final class SearchAction implements Action0 {
    public final int kind;
    public final TransitViewModel viewModel;
    public final CoroutineScope scope;
    public final LazyListState controller;
    public SearchAction(TransitViewModel transitViewModel, CoroutineScope scope, LazyListState controller, int kind) {
        this.kind = kind;
        this.viewModel = transitViewModel;
        this.scope = scope;
        this.controller = controller;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.viewModel.setSearchQuery("");
                // The sidebar is toggled rather than set, so this closes it only if it is open at
                // that moment; if it is shut, the call opens it.
                this.viewModel.toggleSidebar();
                ScrollJob closeJob = new ScrollJob(this.controller, null, 3);
                CoroutineDelay.launch(this.scope, null, null, closeJob, 3);
                break;
            default:
                this.viewModel.setSearchQuery("");
                ScrollJob clearJob = new ScrollJob(this.controller, null, 4);
                CoroutineDelay.launch(this.scope, null, null, clearJob, 3);
                break;
        }
        return Unit.INSTANCE;
    }
}
