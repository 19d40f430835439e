/*
 * Builds one of two compose layers from the same four captured values. Kind 0 reads the route
 * trips from the view model and the lastPolled time from the NearestStationsState held in
 * stopsState, then passes both, along with the two callbacks, to a0.d. Any other kind draws a
 * Surface whose content is a new kind-0 instance, so the outer layer wraps the inner one. The
 * state is read only when the inner layer runs, not when the Surface is built.
 */
package app.route.ui;

import java.util.Collection;
import app.billing.TransitViewModel;
import app.tasks.AlertFilterState;
import app.tasks.Composer;
import app.billing.NearestStationsState;
import time.Timestamp;
import ui.Modifier;
import ui.ModifierCompanion;
import material.Spacing;
import material.SurfaceDefaults;
import material.Surface;
import palette.Palette;
import graphics.ContainerStyle;
import composable.ComposableFactory;
import functions.Action0;
import functions.ContentBuilder;
import functions.ComposeLambda2;
import base.Unit;

public final class StationListContent implements ComposeLambda2 {
    public final int kind;
    public final TransitViewModel journey;
    public final ContentBuilder onPick;
    public final Action0 onDone;
    public final AlertFilterState stopsState;

    public StationListContent(TransitViewModel transitViewModel, ContentBuilder contentBuilder, Action0 action0, AlertFilterState alertFilterState, int i) {
        this.kind = i;
        this.journey = transitViewModel;
        this.onPick = contentBuilder;
        this.onDone = action0;
        this.stopsState = alertFilterState;
    }

    @Override // functions.ComposeLambda2
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The trips are read at draw time, so each run uses the map's contents as they
                    // are at that moment.
                    Collection values = this.journey.getRouteTrips().values();
                    // stopsState must hold a NearestStationsState; any other value fails the cast.
                    Timestamp timestamp = ((NearestStationsState) this.stopsState.getValue()).lastPolled;
                    androidx.glance.appwidget.protobuf.a0.d(values, timestamp, this.onPick, this.onDone, composer, 0);
                }
                return unit;
            default:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.isSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    // The Surface modifier is built from ModifierCompanion.value with a factor of
                    // 1.0f.
                    Modifier e = androidx.compose.foundation.layout.c_2.e(ModifierCompanion.value, 1.0f);
                    float f = Spacing.value;
                    ContainerStyle colors = SurfaceDefaults.colors(Palette.value, composer2);
                    float f2 = Spacing.value;
                    // The inner content is created through ComposableFactory with a fixed key and
                    // a new kind-0 instance that shares this instance's fields, so both layers
                    // work on the same view model, callbacks and state.
                    Surface.Content(e, colors, 0L, 0L, f2, 0.0f, ComposableFactory.create(-317796377, new StationListContent(this.journey, this.onPick, this.onDone, this.stopsState, 0), composer2), composer2, 12582918, 108);
                }
                return unit;
        }
    }
}
