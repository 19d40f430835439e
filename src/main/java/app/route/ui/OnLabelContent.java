/*
 * Draws a label reading On when visible is true, and draws nothing when it is false.
 */
package app.route.ui;

import app.tasks.Composer;
import material.Label;
import functions.ComposeLambda2;
import base.Unit;

public final class OnLabelContent implements ComposeLambda2 {
    public final boolean visible;

    public OnLabelContent(boolean z) {
        this.visible = z;
    }

    @Override // functions.ComposeLambda2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // When the low two bits of the flags equal 2 (for example flags 6, since 6 & 3 = 2) and
        // the composer reports skipping, the whole body is skipped.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else if (this.visible) {
            Label.Content(A6.r_2.o(), "On", null, 0L, composer, 48, 12);
        }
        return Unit.INSTANCE;
    }
}
