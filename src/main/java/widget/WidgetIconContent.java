/*
 * Composable lambda that redraws StationItem with its captured DisplayRoute and size.
 */
package widget;

import core.Unit;
import app.display.DisplayRoute;
import functions.ComposeLambda2;
import app.tasks.ComposeUtils;
import app.tasks.Composer;

public final class WidgetIconContent implements ComposeLambda2 {
    public final float size;
    public final int flags;
    public final DisplayRoute painter;


    public WidgetIconContent(DisplayRoute painter, float size, int flags) {
        this.painter = painter;
        this.size = size;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer2, Object intValue) {
        Composer composer = (Composer) composer2;
        ((Integer) intValue).getClass();
        // The mask comes from changedBits with bit 1 added to flags, so flags 4 gives
        // changedBits(5); the incoming Integer is otherwise unused.
        StationComposables.StationItem(this.painter, size, composer.getReal(), ComposeUtils.changedBits(flags | 1));
        return Unit.INSTANCE;
    }
}
