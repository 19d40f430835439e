/*
 * Holds a name, a long fare and a modifier, and hands all three with the Composer to v1_2.d each
 * time it is invoked.
 */
package app.route.ui;

import ui.Modifier;
import app.tasks.Composer;
import app.tasks.ComposeUtils;
import functions.ComposeLambda2;
import base.Unit;

public final class FareRowContent implements ComposeLambda2 {
    public final String name;
    public final long fare;
    public final Modifier modifier;

    /**
     * The last int is not kept. The changed flags always come from the fixed value 433.
     */
    public FareRowContent(String str, long j, Modifier modifier, int i) {
        this.name = str;
        this.fare = j;
        this.modifier = modifier;
    }

    @Override // functions.ComposeLambda2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int changedFlags = ComposeUtils.changedFlags(433);
        com.google.android.gms.internal.measurement.v1_2.d(this.name, this.fare, this.modifier, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
