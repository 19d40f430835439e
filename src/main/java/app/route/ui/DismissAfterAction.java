/*
 * Runs a stored callback and then clears a stored boolean state, returning the shared unit value.
 * Every kind, from 0 through the default, performs these same two steps in the same order.
 */
package app.route.ui;

import app.base.UnitValue;
import app.functions.Action0;
import androidx.compose.runtime.MutableState;

public final class DismissAfterAction implements Action0 {
    public final int kind;
    public final kotlin.jvm.functions.Function0 action;
    public final MutableState state;

    public DismissAfterAction(kotlin.jvm.functions.Function0 action, MutableState state, int kind) {
        this.kind = kind;
        this.action = action;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The callback runs before the state is set to false. If the callback throws, the
                // state keeps its previous value.
                this.action.invoke();
                MapScreenKt.setMutableBoolean(this.state, false);
                return UnitValue.INSTANCE;
            case 1:
                this.action.invoke();
                MapScreenKt.setMutableBoolean(this.state, false);
                return UnitValue.INSTANCE;
            case 2:
                this.action.invoke();
                MapScreenKt.setMutableBoolean(this.state, false);
                return UnitValue.INSTANCE;
            case 3:
                this.action.invoke();
                MapScreenKt.setMutableBoolean(this.state, false);
                return UnitValue.INSTANCE;
            default:
                this.action.invoke();
                MapScreenKt.setMutableBoolean(this.state, false);
                return UnitValue.INSTANCE;
        }
    }
}
