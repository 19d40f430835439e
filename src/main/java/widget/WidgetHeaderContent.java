/*
 * Composable lambda that redraws StationMapContent with its captured widgetId, isDark and content;
 * the constructor's last int is not kept.
 */
package widget;

import core.Unit;
import functions.ComposeLambda2;
import functions.ContentBuilder;
import app.tasks.ComposeUtils;
import app.tasks.Composer;

public final class WidgetHeaderContent implements ComposeLambda2 {
    public final boolean isDark;
    public final int widgetId;
    public final ContentBuilder content;

    public WidgetHeaderContent(int widgetId, boolean isDark, ContentBuilder content, int i) {
        this.widgetId = widgetId;
        this.isDark = isDark;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composer2, Object intValue) {
        Composer composer = (Composer) composer2;
        ((Integer) intValue).getClass();
        // The content is cast to Function1. The changed mask is rebuilt as changedBits(1) instead
        // of using the incoming value, which only has to be an Integer.
        StationComposables.StationMapContent(this.widgetId, this.isDark, (kotlin.jvm.functions.Function1) this.content, composer.getReal(), ComposeUtils.changedBits(1));

        return Unit.INSTANCE;
    }
}
