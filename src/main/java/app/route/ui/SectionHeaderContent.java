/*
 * Binds an Action0 into a compose callback that hands it, with changed flags built from 1, to
 * B1_2.c for kind 0 or to V1_2.b for any other kind.
 */
package app.route.ui;

import functions.Action0;
import functions.ComposeLambda2;
import app.tasks.Composer;
import app.tasks.ComposeUtils;
import base.Unit;

public final class SectionHeaderContent implements ComposeLambda2 {
    public final int kind;
    public final Action0 onDone;

    /**
     * The first int is not stored; the second becomes the kind.
     */
    public SectionHeaderContent(int i, int i2, Action0 action0) {
        this.kind = i2;
        this.onDone = action0;
    }

    @Override // functions.ComposeLambda2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The Integer check on the second argument runs before the switch, so it applies to both
        // kinds.
        switch (this.kind) {
            case 0:
                int changedFlags = ComposeUtils.changedFlags(1);
                com.google.android.gms.internal.measurement.B1_2.c(this.onDone, composer, changedFlags);
                break;
            default:
                int changedFlags2 = ComposeUtils.changedFlags(1);
                com.google.android.gms.internal.measurement.V1_2.b(this.onDone, composer, changedFlags2);
                break;
        }
        return Unit.INSTANCE;
    }
}
