/*
 * Forwards a TransitViewModel, a ContentBuilder and an Action0 to one of two content functions
 * chosen by kind: 0 calls TransitComposeUtils.RoutesDialog and any other value calls
 * RouteUiUtils.RoutesSheet. Both receive identical arguments and changed flags built from 385, so
 * the kind alone decides which one runs.
 */
package app.route.ui;

import app.billing.TransitViewModel;
import app.tasks.Composer;
import app.tasks.ComposeUtils;
import app.transit3.TransitComposeUtils;
import app.routes.ui.RouteUiUtils;
import functions.Action0;
import functions.ComposeLambda2;
import functions.ContentBuilder;
import base.Unit;

public final class MapOverlayContent implements ComposeLambda2 {
    public final int kind;
    public final TransitViewModel journey;
    public final ContentBuilder onPick;
    public final Action0 onDone;

    /**
     * Of the two trailing ints, only the last is stored, as the kind.
     */
    public MapOverlayContent(TransitViewModel transitViewModel, ContentBuilder contentBuilder, Action0 action0, int i, int i2) {
        this.kind = i2;
        this.journey = transitViewModel;
        this.onPick = contentBuilder;
        this.onDone = action0;
    }

    @Override // functions.ComposeLambda2
    public final Object invoke(Object obj, Object obj2) {
        int changedFlags;
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                changedFlags = ComposeUtils.changedFlags(385);
                TransitComposeUtils.RoutesDialog(this.journey, this.onPick, this.onDone, composer, changedFlags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                changedFlags = ComposeUtils.changedFlags(385);
                RouteUiUtils.RoutesSheet(this.journey, this.onPick, this.onDone, composer2, changedFlags);
                return Unit.INSTANCE;
        }
    }
}
