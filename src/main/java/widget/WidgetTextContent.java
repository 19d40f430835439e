/*
 * Composable lambda with two forms. Mode 0 shows RouteConfigScreen for value with an Action0. Mode
 * 1 shows a text label through ComposeHelpers.showTextLabel. The callback field holds the Action0
 * or the String to match the mode, and invoke casts it accordingly.
 */
package widget;

import core.Unit;
import functions.Action0;
import functions.ComposeLambda2;
import app.tasks.ComposeUtils;
import app.tasks.Composer;
import app.subwaynow.ui.ComposeHelpers;

public final class WidgetTextContent implements ComposeLambda2 {

    public final int mode;
    public final int value;
    public final Object callback;


    /**
     * Sets mode 0; the flags argument is not stored.
     */
    public WidgetTextContent(int value, int flags, Action0 callback) {
        this.mode = 0;
        this.value = value;
        this.callback = callback;
    }

    /**
     * Sets mode 1 and stores the text in callback, so value here serves as a mask, not as an id.
     */
    public WidgetTextContent(String data, int value2) {
        this.mode = 1;
        this.callback = data;
        this.value = value2;
    }

    @Override
    public final Object invoke(Object composer2, Object intValue) {
        switch (this.mode) {
            case 0:
                Action0 callback = (Action0) this.callback;
                Composer composer = (Composer) composer2;
                ((Integer) intValue).getClass();
                RouteConfigScreen.show(this.value, callback, composer, ComposeUtils.changedBits(1));
                break;
            default:
                String text = (String) this.callback;
                Composer composer3 = (Composer) composer2;
                ((Integer) intValue).getClass();
                // value is used as a changed mask with bit 1 added, so value 6 becomes
                // changedBits(7).
                ComposeHelpers.showTextLabel(text, composer3, ComposeUtils.changedBits(this.value | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
