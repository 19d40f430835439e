/*
 * Composable lambda that shows one direction label taken from a Pair. Mode 0 shows the pair's
 * first element and any other mode shows its second. "Northbound" or "Southbound" is shown instead
 * when the pair or that element is null. Both branches return Unit.
 */
package widget;

import core.Unit;
import kotlin.Pair;
import functions.ComposeLambda2;
import material.AppText;
import app.tasks.Composer;

public final class DirectionLabelContent implements ComposeLambda2 {
    public final int mode;
    public final Pair label;

    public DirectionLabelContent(Pair label, int index) {
        this.mode = index;
        this.label = label;
    }

    @Override
    public final Object invoke(Object composer2, Object intValue) {
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) composer2;
                // Text is drawn unless the low two bits of the mask equal 2 while the composer
                // reports skipping. For example, mask 6 (low bits 2) while skipping skips the
                // group, but mask 3 draws.
                if ((((Number) intValue).intValue() & 3) != 2 || !composer.isSkipping()) {
                    Pair pair = this.label;
                    String str;
                    // A null pair and a null first element both fall back to the default label.
                    if (pair == null || (str = (String) pair.getFirst()) == null) {
                        str = "Northbound";
                    }
                    AppText.showText(str, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.skipCurrentGroup();
                }
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) composer2;
                if ((((Number) intValue).intValue() & 3) != 2 || !composer3.isSkipping()) {
                    Pair pair2 = this.label;
                    String str2;
                    // The same null rules apply here to the second element.
                    if (pair2 == null || (str2 = (String) pair2.getSecond()) == null) {
                        str2 = "Southbound";
                    }
                    AppText.showText(str2, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer3, 0, 0, 131070);
                } else {
                    composer3.skipCurrentGroup();
                }
                return Unit.INSTANCE;
        }
    }
}
