/*
 * Starts navigation on the view model for a trip, using the stations of two captured trip stops,
 * and then runs the completion callback.
 */
package app.route.ui;

import android.content.Context;
import app.billing.TransitViewModel;
import app.display.DetailedDisplayTrip;
import app.display.DisplayStation;
import app.display.DisplayTripStop;
import functions.Action0;
import base.Unit;

public final class RouteSelectAction implements Action0 {
    public final TransitViewModel journey;
    public final Context context;
    public final DetailedDisplayTrip stop;
    public final boolean expanded;
    public final DisplayTripStop fromStop;
    public final DisplayTripStop toStop;
    public final Action0 onDone;

    public RouteSelectAction(TransitViewModel transitViewModel, Context context, DetailedDisplayTrip detailedDisplayTrip, boolean z, DisplayTripStop displayTripStop, DisplayTripStop displayTripStop2, Action0 action0) {
        this.journey = transitViewModel;
        this.context = context;
        this.stop = detailedDisplayTrip;
        this.expanded = z;
        this.fromStop = displayTripStop;
        this.toStop = displayTripStop2;
        this.onDone = action0;
    }

    @Override // functions.Action0
    public final Object invoke() {
        // fromStop, the stop picked, is the destination and must not be null. toStop, where the
        // rider boards, may be null, and then navigation gets no boarding station.
        DisplayStation displayStation = this.fromStop.getStation();
        DisplayStation displayStation2 = this.toStop != null ? this.toStop.getStation() : null;
        // stop and expanded are passed through unchanged.
        this.journey.startNavigation(this.context, this.stop, this.expanded, displayStation, displayStation2);
        // onDone runs only after startNavigation returns, and it is skipped entirely if that call
        // throws.
        this.onDone.invoke();
        return Unit.INSTANCE;
    }
}
