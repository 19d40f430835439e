/*
 * Starts navigation for a captured trip with no stations and then runs the completion callback.
 * Both branches of the switch call startNavigation with null for both stations and then invoke
 * onDone, so every index value behaves the same way.
 */
package app.route.ui;

import android.content.Context;
import app.billing.TransitViewModel;
import app.display.DetailedDisplayTrip;
import base.Unit;
import functions.Action0;
import androidx.lifecycle.ViewModelProvider;

public final class TripActionCallback implements Action0 {
    public final int index;
    public final TransitViewModel journey;
    public final Context context;
    public final DetailedDisplayTrip stop;
    public final boolean expanded;
    public final Action0 onDone;

    public TripActionCallback(TransitViewModel journey, Context context, DetailedDisplayTrip stop, boolean expanded, Action0 onDone, int i) {
        this.index = i;
        this.journey = journey;
        this.context = context;
        this.stop = stop;
        this.expanded = expanded;
        this.onDone = onDone;
    }

    @Override // functions.Action0
    public final Object invoke() {
        int index = this.index;
        kotlin.Unit unit = Unit.INSTANCE;
        Action0 action0 = this.onDone;
        TransitViewModel transitViewModel = this.journey;
        switch (index) {
            case 0:
                ViewModelProvider.Factory initializerViewModelFactory = TransitViewModel.Companion.getFactory();
                // Unlike RouteSelectAction, this passes null for both stations.
                transitViewModel.startNavigation(this.context, this.stop, this.expanded, null, null);
                // onDone runs only after startNavigation returns.
                action0.invoke();
                return unit;
            default:
                ViewModelProvider.Factory initializerViewModelFactory2 = TransitViewModel.Companion.getFactory();
                transitViewModel.startNavigation(this.context, this.stop, this.expanded, null, null);
                action0.invoke();
                return unit;
        }
    }
}
