/*
 * Applies one of four filter presets to a TransitViewModel and then clears a shared MutableState
 * flag. Kind 0 turns showRoutes on, while kinds 1, 2 and any other value set the direction filter
 * to BOTH, NORTH and SOUTH. Every branch writes false to filterState, and always after the
 * view-model change.
 */
package app.route.ui;

import app.billing.TransitViewModel;
import androidx.compose.runtime.MutableState;
import app.transit.compose.WidgetUtils;
import app.billing.ArrowDirection;
import functions.Action0;
import base.Unit;

public final class ResetFilterAction implements Action0 {
    public final int kind;
    public final TransitViewModel journey;
    public final MutableState filterState;

    public ResetFilterAction(TransitViewModel transitViewModel, MutableState mutableState, int i) {
        this.kind = i;
        this.journey = transitViewModel;
        this.filterState = mutableState;
    }

    @Override // functions.Action0
    public final Object invoke() {
        // Kinds above 2 and negative kinds all take the SOUTH branch.
        switch (this.kind) {
            case 0:
                // Kind 0 writes Boolean.FALSE directly; the other kinds go through
                // WidgetUtils.setBooleanValue with false.
                this.journey.getShowRoutes().setValue(Boolean.TRUE);
                this.filterState.setValue(Boolean.FALSE);
                break;
            case 1:
                this.journey.getDirectionFilter().setValue(ArrowDirection.BOTH);
                WidgetUtils.setBooleanValue(this.filterState, false);
                break;
            case 2:
                this.journey.getDirectionFilter().setValue(ArrowDirection.NORTH);
                WidgetUtils.setBooleanValue(this.filterState, false);
                break;
            default:
                this.journey.getDirectionFilter().setValue(ArrowDirection.SOUTH);
                WidgetUtils.setBooleanValue(this.filterState, false);
                break;
        }
        return Unit.INSTANCE;
    }
}
