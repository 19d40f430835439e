/*
 * Builds a two-level composable. Any mode other than 0 shows Surface around a composable lambda
 * that holds a new mode-0 instance with the same activity and isDark. Mode 0 draws
 * StationMapContent for the activity's widgetId. Both levels skip when the low two bits of the
 * changed mask are 2 and the composer is skipping.
 */
package widget;

import collections.ActivityCallback;
import composable.ComposableLambdas;
import core.Unit;
import functions.ComposeLambda2;
import functions.ContentBuilder;
import io.goodservice.theweekendest.widget.StationWidgetConfigureActivity;
import app.tasks.Composer;
import app.tasks.ComposerKeys;
import theme.Surface;

/** Composable content of the station widget configuration screen. */
public final class StationWidgetContent implements ComposeLambda2 {
    public final int mode;
    public final StationWidgetConfigureActivity activity;
    public final boolean isDark;

    public StationWidgetContent(StationWidgetConfigureActivity context, boolean isDark, int index) {
        this.mode = index;
        this.activity = context;
        this.isDark = isDark;
    }

    @Override
    public final Object invoke(Object composer2, Object intValue) {
        Composer composer = (Composer) composer2;
        if ((((Number) intValue).intValue() & 3) == 2 && composer.isSkipping()) {
            composer.skipCurrentGroup();
        } else {
            switch (this.mode) {
                case 0:
                    StationWidgetConfigureActivity stopWidgetConfigActivity = this.activity;
                    int dp = stopWidgetConfigActivity.widgetId;
                    composer.startGroup(5004770);
                    boolean changed = composer.changed(stopWidgetConfigActivity);
                    Object nextSlot = composer.nextSlot();
                    // The ActivityCallback is rebuilt only when changed(activity) is true or the
                    // slot is empty, so one callback is kept across recompositions.
                    if (changed || nextSlot == ComposerKeys.EMPTY) {
                        nextSlot = new ActivityCallback(12, stopWidgetConfigActivity);
                        composer.updateSlot(nextSlot);
                    }
                    // The group is closed before StationMapContent is called, so the bracket
                    // covers only the remembered slot.
                    composer.endGroup(false);
                    // The slot value is cast to Function1, so the remembered object must implement
                    // it. StationMapContent receives the composer returned by getReal.
                    StationComposables.StationMapContent(dp, this.isDark, (kotlin.jvm.functions.Function1) nextSlot, composer.getReal(), 0);
                    break;
                default:
                    // The new inner instance carries the same activity and isDark and is wrapped
                    // under a fixed key.
                    Surface.show(false, false, ComposableLambdas.composableLambda(1715840870, new StationWidgetContent(this.activity, this.isDark, 0), composer), composer, 384);
                    break;
            }
        }
        return Unit.INSTANCE;
    }
}
