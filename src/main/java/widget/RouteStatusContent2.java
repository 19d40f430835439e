/*
 * Builds a two-level composable. Any mode other than 0 shows Surface around a composable lambda
 * that holds a new mode-0 instance for the same activity. Mode 0 draws RouteConfigScreen for the
 * activity's widgetId. Both levels skip when the low two bits of the changed mask are 2 and the
 * composer is skipping.
 */
package widget;

import collections.RouteCallback;
import composable.ComposableLambdas;
import core.Unit;
import functions.Action0;
import functions.ComposeLambda2;
import io.goodservice.theweekendest.widget.RouteStatusWidgetConfigureActivity;
import app.tasks.Composer;
import app.tasks.ComposerKeys;
import theme.Surface;

/** Composable content of the route status widget configuration screen. */
public final class RouteStatusContent2 implements ComposeLambda2 {
    public final int mode;
    public final RouteStatusWidgetConfigureActivity activity;

    public RouteStatusContent2(RouteStatusWidgetConfigureActivity context, int index) {
        this.mode = index;
        this.activity = context;
    }

    @Override
    public final Object invoke(Object composer2, Object intValue) {
        Composer composer = (Composer) composer2;
        if ((((Number) intValue).intValue() & 3) == 2 && composer.isSkipping()) {
            composer.skipCurrentGroup();
        } else {
            switch (this.mode) {
                case 0:
                    RouteStatusWidgetConfigureActivity routeStatusWidgetActivity = this.activity;
                    int dp = routeStatusWidgetActivity.widgetId;
                    // The group opened here must be closed by the endGroup below before
                    // RouteConfigScreen is shown; it brackets only the remembered slot.
                    composer.startGroup(5004770);
                    boolean changed = composer.changed(routeStatusWidgetActivity);
                    Object nextSlot = composer.nextSlot();
                    // The RouteCallback is rebuilt only when the activity changed or the slot is
                    // still empty, so recomposition reuses the same callback object.
                    if (changed || nextSlot == ComposerKeys.EMPTY) {
                        nextSlot = new RouteCallback(16, routeStatusWidgetActivity);
                        composer.updateSlot(nextSlot);
                    }
                    Action0 action = (Action0) nextSlot;
                    composer.endGroup(false);
                    RouteConfigScreen.show(dp, action, composer, 0);
                    break;
                default:
                    // A fresh mode-0 instance is built on each call and handed to composableLambda
                    // under a fixed key.
                    Surface.show(false, false, ComposableLambdas.composableLambda(325670196, new RouteStatusContent2(this.activity, 0), composer), composer, 384);
                    break;
            }
        }
        return Unit.INSTANCE;
    }
}
