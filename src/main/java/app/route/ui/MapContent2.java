/*
 * Holds a detailed trip, a view model and a fetcher for deferred composition. Kind 0 draws the
 * trip panel, and any other kind draws the trip map content, both from the same three values.
 */
package app.route.ui;

import app.base.UnitValue;
import app.billing.TransitViewModel;
import app.display.DetailedDisplayTrip;
import app.functions.ComposeLambda2;
import app.sheet.SheetScreensKt;
import app.tasks.ComposeUtils;
import app.tasks.UiComposer;
import app.transit2.PurchaseFetcher;
import app.trip.TripPanelKt;

public final class MapContent2 implements ComposeLambda2 {
    public final int kind;
    public final DetailedDisplayTrip lines;
    public final TransitViewModel station;
    public final PurchaseFetcher route;

    public MapContent2(DetailedDisplayTrip detailedDisplayTrip, TransitViewModel transitViewModel, PurchaseFetcher purchaseFetcher, int flags, int kind) {
        this.kind = kind;
        this.lines = detailedDisplayTrip;
        this.station = transitViewModel;
        this.route = purchaseFetcher;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        // Both branches pass updateChangedFlags(1), independent of the caller's changed argument
        // and of the flags given to the constructor.
        int i = 1;
        switch (this.kind) {
            case 0:
                UiComposer composer = (UiComposer) composerObject;
                ((Number) changedObject).intValue();
                TripPanelKt.tripPanel(this.lines, this.station, this.route, composer, ComposeUtils.updateChangedFlags(i));
                return UnitValue.INSTANCE;
            default:
                UiComposer composer2 = (UiComposer) composerObject;
                ((Number) changedObject).intValue();
                SheetScreensKt.tripMapContent(this.lines, this.station, this.route, composer2, ComposeUtils.updateChangedFlags(i));
                return UnitValue.INSTANCE;
        }
    }
}
