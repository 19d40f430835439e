/*
 * Draws small icons that reflect the view model's current arrow direction, with kind choosing one
 * of four bodies. Kind 0 shows an icon and a description for the current direction. Kinds 1, 2 and
 * 3 draw a "Selected" mark only when the direction is both, north or south respectively. Every
 * body first checks the changed value and the composer, so a call that can be skipped emits
 * nothing and jumps to the end of its group.
 */
package app.route.ui;

import app.arrows.SouthboundIcon;
import app.base.UnitValue;
import app.billing.ArrowDirection;
import app.billing.TransitViewModel;
import app.directions.BothDirectionsIcon;
import app.functions.ComposeLambda2;
import app.material.IconViews;
import app.tasks.UiComposer;
import app.transit.compose.TransitUtils;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class DirectionContent2 implements ComposeLambda2 {
    public final int kind;
    public final TransitViewModel route;

    public DirectionContent2(TransitViewModel transitViewModel, int kind) {
        this.kind = kind;
        this.route = transitViewModel;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        kotlin.Unit unit = UnitValue.INSTANCE;
        switch (this.kind) {
            case 0:
                UiComposer composer = (UiComposer) composerObject;
                // Skips only when the low two bits of the changed value equal 2 and the composer
                // is skipping. For example, 6 & 3 = 2 skips if the composer is skipping, while a
                // changed value of 0 always draws.
                if ((((Number) changedObject).intValue() & 3) != 2 || !composer.isSkipping()) {
                    TransitViewModel transitViewModel = this.route;
                    ImageVector up;
                    String label;
                    // Icon and label are both chosen by the enum ordinal, which is read twice.
                    // Ordinal 0 gives the both-directions icon and the all-directions label, 1
                    // gives northbound, and 2 gives southbound. Any other ordinal throws, so a new
                    // direction constant must be added to both switches.
                    switch (transitViewModel.currentArrowDirection().ordinal()) {
                        case 0:
                            up = BothDirectionsIcon.get();
                            break;
                        case 1:
                            up = TransitUtils.getArrowUpwardIcon();
                            break;
                        case 2:
                            up = SouthboundIcon.get();
                            break;
                        default:
                            throw new J2.c_2(0);
                    }
                    switch (transitViewModel.currentArrowDirection().ordinal()) {
                        case 0:
                            label = "Showing trains in all directions";
                            break;
                        case 1:
                            label = "Showing northbound trains only";
                            break;
                        case 2:
                            label = "Showing southbound trains only";
                            break;
                        default:
                            throw new J2.c_2(0);
                    }
                    IconViews.icon(up, label, null, 0L, composer, 0, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 1:
                UiComposer composer2 = (UiComposer) composerObject;
                if ((((Number) changedObject).intValue() & 3) != 2 || !composer2.isSkipping()) {
                    // Compares with equality against the enum constant, so the mark appears only
                    // on the entry matching the current direction. On a mismatch the body emits
                    // nothing rather than an empty placeholder.
                    if (this.route.currentArrowDirection() == ArrowDirection.BOTH) {
                        IconViews.icon(A6.r_2.o(), "Selected", null, 0L, composer2, 48, 12);
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            case 2:
                UiComposer composer3 = (UiComposer) composerObject;
                if ((((Number) changedObject).intValue() & 3) != 2 || !composer3.isSkipping()) {
                    // Same rule as the kind 1 body, applied to the northbound entry.
                    if (this.route.currentArrowDirection() == ArrowDirection.NORTH) {
                        IconViews.icon(A6.r_2.o(), "Selected", null, 0L, composer3, 48, 12);
                    }
                } else {
                    composer3.skipToGroupEnd();
                }
                return unit;
            default:
                UiComposer composer4 = (UiComposer) composerObject;
                if ((((Number) changedObject).intValue() & 3) != 2 || !composer4.isSkipping()) {
                    // Same rule again, applied to the southbound entry.
                    if (this.route.currentArrowDirection() == ArrowDirection.SOUTH) {
                        IconViews.icon(A6.r_2.o(), "Selected", null, 0L, composer4, 48, 12);
                    }
                } else {
                    composer4.skipToGroupEnd();
                }
                return unit;
        }
    }
}
