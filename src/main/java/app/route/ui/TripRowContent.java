/*
 * Stores the arguments of TripDirection.TripRow and replays them on each invoke. The changed flags
 * are derived from the stored flags, and the stored mask is passed as the final argument.
 */
package app.route.ui;

import android.content.Context;
import app.billing.TransitViewModel;
import app.display.DetailedDisplayTrip;
import functions.Action0;
import functions.ComposeLambda2;
import app.tasks.Composer;
import app.tasks.ComposeUtils;
import app.trips.TripDirection;
import base.Unit;

public final class TripRowContent implements ComposeLambda2 {
    public final TransitViewModel journey;
    public final Context context;
    public final DetailedDisplayTrip stop;
    public final boolean expanded;
    public final String label;
    public final Action0 onClick;
    public final int flags;
    public final int mask;

    public TripRowContent(TransitViewModel journey, Context context, DetailedDisplayTrip stop, boolean expanded, String label, Action0 onClick, int i, int i2) {
        this.journey = journey;
        this.context = context;
        this.stop = stop;
        this.expanded = expanded;
        this.label = label;
        this.onClick = onClick;
        this.flags = i;
        this.mask = i2;
    }

    @Override // functions.ComposeLambda2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Bit 0 of flags is set before conversion, so 4 becomes 5 and 5 stays 5. The mask is
        // passed through untouched.
        int changedFlags = ComposeUtils.changedFlags(this.flags | 1);
        TripDirection.TripRow(this.journey, this.context, this.stop, this.expanded, this.label, this.onClick, composer, changedFlags, this.mask);
        return Unit.INSTANCE;
    }
}
