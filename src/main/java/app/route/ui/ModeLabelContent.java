/*
 * Draws either a text label or an icon for an AppIcon mode, with the shared MutableIntState pager
 * choosing the variant. kind 0 writes the mode's label, or the fixed text "Default / Adaptive"
 * when the mode is DEFAULT and pager holds 0. Any other kind loads the mode's activeIcon when
 * pager holds 1 and its inactiveIcon otherwise, at size 52 with an empty content description.
 */
package app.route.ui;

import app.tasks.Composer;
import androidx.compose.runtime.MutableIntState;
import app.transit.compose2.Helpers;
import functions.ComposeLambda2;
import lang.Unit;
import material.AppText;
import material.AppTypography;
import material.TypographyLocals;
import resources.Painters;
import ui.ModifierCompanion;

public final class ModeLabelContent implements ComposeLambda2 {
    public final int kind;
    public final AppIcon mode;
    public final MutableIntState pager;
    public ModeLabelContent(AppIcon appearanceMode, MutableIntState pager, int kind) {

        this.kind = kind;
        this.mode = appearanceMode;
        this.pager = pager;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer labelComposer;
        String str;
        switch (this.kind) {
            case 0:
                labelComposer = (Composer) composer;
                if ((((Number) changed).intValue() & 3) == 2 && labelComposer.getSkipping()) {
                    labelComposer.skipToGroupEnd();
                } else {

                    // Both conditions are needed. DEFAULT with pager 1 shows DEFAULT's own label,
                    // and any other mode with pager 0 also shows its own label.
                    if (this.mode == AppIcon.DEFAULT && this.pager.getIntValue() == 0) {
                        str = "Default / Adaptive";
                        
                    } else {
                        str = this.mode.label;
                    }
                    // The text style comes from the typography read through labelComposer.consume,
                    // so the label follows whatever typography that local supplies.
                    AppText.text(str, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((AppTypography) labelComposer.consume(TypographyLocals.localTypography)).itemStyle, labelComposer, 0, 0, 65534);
                }
                return Unit.INSTANCE;
            default:
                Composer iconComposer = (Composer) composer;
                if ((((Number) changed).intValue() & 3) == 2 && iconComposer.getSkipping()) {
                    iconComposer.skipToGroupEnd();
                } else {
                    // Only pager value 1 selects activeIcon; 0, 2 or any other value gives
                    // inactiveIcon.
                    Helpers.TransitIcon(Painters.load((this.pager.getIntValue() == 1) ? this.mode.activeIcon : this.mode.inactiveIcon, iconComposer), "", androidx.compose.foundation.layout.c_2.f(ModifierCompanion.INSTANCE, 52), null, null, 0.0f, null, iconComposer, 432, 120);
                }
                return Unit.INSTANCE;
        }
    }
}
