/*
 * Draws one of two small parts of a stop row from a flag and an object whose type depends on kind.
 * For kind 0 the object must be a DisplayTrip: the text is Last stop when isLast is true, and
 * otherwise to followed by the destination name, so a destinationName of Main St gives "to Main
 * St". For other kinds the object must be an Action0, which is dispatched with
 * IconStyles.DisabledLambda only when isLast is false.
 */
package app.route.ui;

import app.display.DisplayTrip;
import app.tasks.Composer;
import material.AppText;
import material.AppTypography;
import material.LocalAppTypography;
import material.ComposeDispatch;
import functions.Action0;
import functions.ComposeLambda2;
import base.Unit;

public final class StopSubtitleContent implements ComposeLambda2 {
    public final int kind;
    public final boolean isLast;
    public final Object stop;

    /**
     * The kind is the last argument, after the object whose type it decides.
     */
    public StopSubtitleContent(boolean z, Object obj, int i) {
        this.isLast = z;
        this.stop = obj;
        this.kind = i;
    }

    @Override // functions.ComposeLambda2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        switch (this.kind) {
            case 0:
                if ((((Number) obj2).intValue() & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The text style is the captionStyle read from LocalAppTypography during
                    // composition.
                    AppText.Content(this.isLast ? "Last stop" : "to ".concat(((DisplayTrip) this.stop).destinationName), null, 0L, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, ((AppTypography) composer.consume(LocalAppTypography.value)).captionStyle, composer, 0, 3120, 55294);
                }
                return Unit.INSTANCE;
            default:
                if ((((Number) obj2).intValue() & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else if (!this.isLast) {
                    ComposeDispatch.dispatch((Action0) this.stop, null, false, null, IconStyles.DisabledLambda, composer, 196608);
                }
                return Unit.INSTANCE;
        }
    }
}
