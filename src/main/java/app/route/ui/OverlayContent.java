/*
 * Wraps one of three composable calls as a deferred two-argument body. Its inputs sit in loosely
 * typed fields whose real types depend on kind. The second constructor serves kinds 0 and 1,
 * holding a stop, a direction, a view model and a content callback for a past-stop or
 * upcoming-stop item. The first constructor fixes kind to 2 and holds a modifier, an action and
 * two holders for a toggleable section. invoke casts each field back to the type its kind needs.
 */
package app.route.ui;

import app.base.UnitValue;
import app.billing.TransitViewModel;
import app.display.DisplayTripPastStop;
import app.display.DisplayTripStop;
import app.functions.Action0;
import app.functions.ComposeLambda2;
import app.functions.ComposeLambda3;
import app.layout.LayoutModifier;
import app.model3.Direction;
import app.runtime.ComposableLambdaHolder;
import app.sheet.SheetScreensKt;
import app.tasks.ComposeUtils;
import app.tasks.UiComposer;
import app.transit2.TransitUiKt;

public final class OverlayContent implements ComposeLambda2 {
    public final int kind;
    public final Object route;
    public final ComposeLambda3 callback;
    public final boolean showOnly;
    public final Object direction;
    public final Object lines;

    /**
     * Fixes kind to 2 so invoke takes the toggleable-section branch. The direction field carries
     * the action and the callback field carries the trailing holder, matching the casts made
     * there.
     */
    public OverlayContent(LayoutModifier modifier, boolean showOnly, Action0 action0, ComposableLambdaHolder content, ComposableLambdaHolder trailingContent, int flags) {
        this.kind = 2;
        this.route = modifier;
        this.showOnly = showOnly;
        this.direction = action0;
        this.lines = content;
        this.callback = trailingContent;
    }

    /**
     * The route object must be a past stop for kind 0 or an upcoming stop for kind 1. Any other
     * type fails with a ClassCastException when invoke runs, not here at construction.
     */
    public OverlayContent(Object route, Direction direction, boolean showOnly, TransitViewModel transitViewModel, ComposeLambda3 composeLambda3, int flags, int kind) {
        this.kind = kind;
        this.route = route;
        this.direction = direction;
        this.showOnly = showOnly;
        this.lines = transitViewModel;
        this.callback = composeLambda3;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (this.kind) {
            case 0:
                DisplayTripPastStop displayTripPastStop = (DisplayTripPastStop) this.route;
                Direction direction = (Direction) this.direction;
                TransitViewModel transitViewModel = (TransitViewModel) this.lines;
                UiComposer composer = (UiComposer) composerObject;
                ((Number) changedObject).intValue();
                SheetScreensKt.pastStopItem(displayTripPastStop, direction, this.showOnly, transitViewModel, this.callback, composer, ComposeUtils.updateChangedFlags(1));
                return UnitValue.INSTANCE;
            case 1:
                DisplayTripStop displayTripStop = (DisplayTripStop) this.route;
                Direction direction2 = (Direction) this.direction;
                TransitViewModel transitViewModel2 = (TransitViewModel) this.lines;
                UiComposer composer2 = (UiComposer) composerObject;
                ((Number) changedObject).intValue();
                SheetScreensKt.stopItem(displayTripStop, direction2, this.showOnly, transitViewModel2, this.callback, composer2, ComposeUtils.updateChangedFlags(1));
                return UnitValue.INSTANCE;
            default:
                // Reads the same fields as the stop branches but reinterprets them. route is the
                // modifier, direction is the action and lines is the leading holder.
                LayoutModifier modifier = (LayoutModifier) this.route;
                Action0 action0 = (Action0) this.direction;
                ComposableLambdaHolder lines = (ComposableLambdaHolder) this.lines;
                ComposableLambdaHolder callback = (ComposableLambdaHolder) this.callback;
                UiComposer composer3 = (UiComposer) composerObject;
                ((Number) changedObject).intValue();
                TransitUiKt.toggleableSection(modifier, this.showOnly, action0, lines, callback, composer3, ComposeUtils.updateChangedFlags(27649));
                return UnitValue.INSTANCE;
        }
    }
}
