/*
 * Captures the arguments of the train list composable and forwards them unchanged, with the
 * composer, when invoked as a deferred two-argument body.
 */
package app.route.ui;

import app.base.UnitValue;
import app.billing.TransitViewModel;
import app.display.DisplayStation;
import app.functions.ComposeLambda2;
import app.functions.ComposeLambda3;
import app.runtime.ComposableLambdaHolder;
import app.sheet.SheetScreensKt;
import app.tasks.ComposeUtils;
import app.tasks.UiComposer;

public final class TrainListContent2 implements ComposeLambda2 {
    public final String routeId;
    public final DisplayStation station;
    public final String stationName;
    public final String direction;
    public final TransitViewModel route;
    public final ComposeLambda3 onClick;
    public final ComposableLambdaHolder style;
    public final int flags;

    public TrainListContent2(String routeId, DisplayStation displayStation, String stationName, String direction, TransitViewModel transitViewModel, ComposeLambda3 composeLambda3, ComposableLambdaHolder style, int flags) {
        this.routeId = routeId;
        this.station = displayStation;
        this.stationName = stationName;
        this.direction = direction;
        this.route = transitViewModel;
        this.onClick = composeLambda3;
        this.style = style;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        ((Number) changedObject).intValue();
        // Passes the stored flags with the low bit set through updateChangedFlags; for example,
        // flags of 4 become 5. The caller's changed argument does not affect what is forwarded,
        // and the argument order must match the list function, since three of the parameters are
        // plain strings.
        SheetScreensKt.trainList(this.routeId, this.station, this.stationName, this.direction, this.route, this.onClick, this.style, (UiComposer) composerObject, ComposeUtils.updateChangedFlags(this.flags | 1));
        return UnitValue.INSTANCE;
    }
}
