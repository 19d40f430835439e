/*
 * A no-argument action that writes a fixed page index into the shared int state: kind 0 writes 0,
 * and any other kind writes 1.
 */
package app.route.ui;

import androidx.compose.runtime.MutableIntState;
import functions.Action0;
import lang.Unit;

public final class SelectAction implements Action0 {
    public final int kind;
    public final MutableIntState pager;
    public SelectAction(MutableIntState pager, int kind) {
        this.kind = kind;
        this.pager = pager;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.pager.setIntValue(0);
                break;
            default:
                // Every nonzero kind selects 1, not only kind 1.
                this.pager.setIntValue(1);
                break;
        }
        return Unit.INSTANCE;
    }
}
