/*
 * Binds two Maps and a Modifier into a compose callback that forwards them to one of three content
 * functions picked by kind. Kind 0 goes to t1_2.g, kind 1 to ComposeHelpers.showStatsSummary, and
 * any other value to TransitComposeUtils.TrainsSummaryContent. All three receive the same
 * arguments in the same order, with changed flags built from 385.
 */
package app.route.ui;

import java.util.Map;
import app.tasks.Composer;
import app.tasks.ComposeUtils;
import app.subwaynow.ui.ComposeHelpers;
import app.transit3.TransitComposeUtils;
import ui.Modifier;
import functions.ComposeLambda2;
import base.Unit;

public final class MapLayerContent implements ComposeLambda2 {
    public final int kind;
    public final Map stations;
    public final Map routes;
    public final Modifier modifier;

    /**
     * The fourth int is ignored and the fifth becomes the kind. The first Map goes into stations
     * and the second into routes, and every target receives them in that order.
     */
    public MapLayerContent(Map map, Map map2, Modifier modifier, int i, int i2) {
        this.kind = i2;
        this.stations = map;
        this.routes = map2;
        this.modifier = modifier;
    }

    @Override // functions.ComposeLambda2
    public final Object invoke(Object obj, Object obj2) {
        int changedFlags;
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                changedFlags = ComposeUtils.changedFlags(385);
                com.google.android.gms.internal.measurement.t1_2.g(this.stations, this.routes, this.modifier, composer, changedFlags);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                changedFlags = ComposeUtils.changedFlags(385);
                ComposeHelpers.showStatsSummary(this.stations, this.routes, this.modifier, composer2, changedFlags);
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                changedFlags = ComposeUtils.changedFlags(385);
                TransitComposeUtils.TrainsSummaryContent(this.stations, this.routes, this.modifier, composer3, changedFlags);
                return Unit.INSTANCE;
        }
    }
}
