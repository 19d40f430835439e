/*
 * Writes a fixed or toggled boolean into a stored mutable state when invoked, with kind choosing
 * the write, and returns the shared unit value. Most kinds set the value directly. Kinds 3, 4, 15
 * and 16 go through a widget helper with true or false, and kind 20 flips the current value.
 */
package app.route.ui;

import app.base.UnitValue;
import app.functions.Action0;
import androidx.compose.runtime.MutableState;
import app.transit.compose.WidgetUtils;

public final class ToggleStateAction implements Action0 {
    public final int kind;
    public final MutableState state;

    public ToggleStateAction(MutableState stateHolder, int kind) {
        this.kind = kind;
        this.state = stateHolder;
    }

    @Override
    public final Object invoke() {
        // Kinds 1, 5, 6, 7, 8, 12, 17 and 19 set true. Kinds 0, 2, 9, 10, 11, 13, 14 and 18, and
        // any unlisted kind, set false.
        switch (this.kind) {
            case 0:
                this.state.setValue(Boolean.FALSE);
                break;
            case 1:
                this.state.setValue(Boolean.TRUE);
                break;
            case 2:
                this.state.setValue(Boolean.FALSE);
                break;
            case 3:
                // Kinds 3 and 15 pass true to the helper, and kinds 4 and 16 pass false, instead
                // of calling setValue themselves.
                WidgetUtils.setBooleanValue(this.state, true);
                break;
            case 4:
                WidgetUtils.setBooleanValue(this.state, false);
                break;
            case 5:
                this.state.setValue(Boolean.TRUE);
                break;
            case 6:
                this.state.setValue(Boolean.TRUE);
                break;
            case 7:
                this.state.setValue(Boolean.TRUE);
                break;
            case 8:
                this.state.setValue(Boolean.TRUE);
                break;
            case 9:
                this.state.setValue(Boolean.FALSE);
                break;
            case 10:
                this.state.setValue(Boolean.FALSE);
                break;
            case 11:
                this.state.setValue(Boolean.FALSE);
                break;
            case 12:
                this.state.setValue(Boolean.TRUE);
                break;
            case 13:
                this.state.setValue(Boolean.FALSE);
                break;
            case 14:
                this.state.setValue(Boolean.FALSE);
                break;
            case 15:
                WidgetUtils.setBooleanValue(this.state, true);
                break;
            case 16:
                WidgetUtils.setBooleanValue(this.state, false);
                break;
            case 17:
                this.state.setValue(Boolean.TRUE);
                break;
            case 18:
                this.state.setValue(Boolean.FALSE);
                break;
            case 19:
                this.state.setValue(Boolean.TRUE);
                break;
            case 20:
                // Reads the current value as a Boolean and writes its negation, so true becomes
                // false and false becomes true. The state must already hold a Boolean or the cast
                // fails.
                Boolean current = (Boolean) this.state.getValue();
                boolean toggled = !current.booleanValue();
                this.state.setValue(Boolean.valueOf(toggled));
                return UnitValue.INSTANCE;
            default:
                this.state.setValue(Boolean.FALSE);
                break;
        }
        return UnitValue.INSTANCE;
    }
}
