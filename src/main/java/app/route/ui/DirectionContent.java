/*
 * Adapts a PurchaseFetcher and a completion callback to the two-argument compose callback, routing
 * them by kind to one of two content functions that take the same arguments. Kind 0 goes to
 * IconResources.PurchaseContent with changed flags built from 57, and every other kind goes to
 * UtilityHelper.ChooseSubscriptionDialog with flags built from 1.
 */
package app.route.ui;

import app.icons.IconResources;
import app.transit2.PurchaseFetcher;
import app.tasks.Composer;
import app.tasks.ComposeUtils;
import app.util.UtilityHelper;
import functions.Action0;
import functions.ComposeLambda2;
import base.Unit;

public final class DirectionContent implements ComposeLambda2 {
    public final int kind;
    public final PurchaseFetcher state;
    public final Action0 onDone;

    /**
     * The third int is accepted but not stored; only the fourth one selects the target.
     */
    public DirectionContent(PurchaseFetcher purchaseFetcher, Action0 action0, int i, int i2) {
        this.kind = i2;
        this.state = purchaseFetcher;
        this.onDone = action0;
    }

    @Override // functions.ComposeLambda2
    public final Object invoke(Object obj, Object obj2) {
        int changedFlags;
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                changedFlags = ComposeUtils.changedFlags(57);
                IconResources.PurchaseContent(this.state, this.onDone, composer, changedFlags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                changedFlags = ComposeUtils.changedFlags(1);
                UtilityHelper.ChooseSubscriptionDialog(this.state, this.onDone, composer2, changedFlags);
                return Unit.INSTANCE;
        }
    }
}
