/*
 * Renders one element of a station's transfer lists, chosen by index, in one of four ways picked
 * by kind. Kinds 0 and 1 read getBusTransfers(): kind 0 shows the transfer's route as text, and
 * kind 1 shows a label whose text depends on getAirportConnection(). Kind 2 and every other kind
 * read getExternalConnections(): kind 2 shows the connection's name, and the rest show an icon for
 * its mode.
 */
package app.route.ui;

import app.display.DetailedDisplayStation;
import app.model3.BusTransfer;
import app.model3.ConnectionTransfer;
import app.tasks.Composer;
import app.transit2.TransitUiKt;
import material.AppText;
import material.Label;
import functions.ComposeLambda2;
import base.Unit;

public final class StopLabelContent implements ComposeLambda2 {
    public final int kind;
    public final DetailedDisplayStation stopsState;
    public final int index;

    /**
     * The index comes before the kind in the arguments. It is used as given, with no range check
     * here, against whichever list the kind reads.
     */
    public StopLabelContent(DetailedDisplayStation detailedDisplayStation, int i, int i2) {
        this.kind = i2;
        this.stopsState = detailedDisplayStation;
        this.index = i;
    }

    @Override // functions.ComposeLambda2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer2 = (Composer) obj;
        switch (this.kind) {
            case 0:
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.isSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    AppText.Content(((BusTransfer) this.stopsState.getBusTransfers().get(this.index)).getRoute(), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            case 1:
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.isSkipping()) {
                    composer2.skipToGroupEnd();
                } else if (((BusTransfer) this.stopsState.getBusTransfers().get(this.index)).getAirportConnection()) {
                    composer2.startGroup(746197460);
                    Label.Content(com.google.android.gms.internal.measurement.B1_2.x(), "Bus transfer to Airport", null, 0L, composer2, 48, 12);
                    composer2.endGroup(false);
                } else {
                    composer2.startGroup(746478785);
                    Label.Content(a.a_2.D(), "Bus", null, 0L, composer2, 48, 12);
                    composer2.endGroup(false);
                }
                return Unit.INSTANCE;
            case 2:
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.isSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    AppText.Content(((ConnectionTransfer) this.stopsState.getExternalConnections().get(this.index)).getName(), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            default:
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.isSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    TransitUiKt.connectionModeIcon(((ConnectionTransfer) this.stopsState.getExternalConnections().get(this.index)).getMode(), null, h0.o.of(composer2), 0, 2);
                }
                return Unit.INSTANCE;
        }
    }
}
