/*
 * Defers a call to the route sheet composable with a stored fetcher and close action.
 */
package app.route.ui;

import app.base.UnitValue;
import app.functions.Action0;
import app.functions.ComposeLambda2;
import app.routesheet.RouteSheetKt;
import app.tasks.ComposeUtils;
import app.tasks.UiComposer;
import app.transit2.PurchaseFetcher;

public final class RouteSheetContent implements ComposeLambda2 {
    public final PurchaseFetcher route;
    public final Action0 onClose;
    public final int flags;

    public RouteSheetContent(PurchaseFetcher purchaseFetcher, Action0 action0, int flags) {
        this.route = purchaseFetcher;
        this.onClose = action0;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        // Sets the low bit on the stored flags before passing them through updateChangedFlags. For
        // example, stored flags of 6 become 7 and 0 becomes 1.
        int changedFlags = ComposeUtils.updateChangedFlags(this.flags | 1);
        RouteSheetKt.routeSheet(this.route, this.onClose, (UiComposer) composerObject, changedFlags);
        return UnitValue.INSTANCE;
    }
}
