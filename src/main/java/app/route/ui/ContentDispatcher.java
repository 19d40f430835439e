/*
 * Packs four captured values and a kind number into one two-argument callback. When it is invoked
 * with a Composer and an Integer, it casts the values back to the types its kind expects and
 * forwards them to one content function. Kinds 0, 1, 2 and 3 each have their own call, and every
 * other value falls through to the station-list call. The fields are written only in the
 * constructors, so an instance forwards the same arguments on every call and only the Composer
 * changes between calls.
 */
package app.route.ui;

import java.util.Collection;
import app.billing.TransitViewModel;
import app.transit2.PurchaseFetcher;
import app.billing.NearestStationsState;
import app.display.DetailedDisplayStation;
import app.sections.SectionBuilder;
import app.tasks.Composer;
import app.tasks.ComposeUtils;
import app.transit.compose.WidgetUtils;
import app.transit.compose2.Helpers;
import composable.ComposableLambda;
import time.Timestamp;
import navigation.SavedStateRef;
import ui.ModifierCompanion;
import functions.Action0;
import functions.ComposeLambda2;
import functions.ComposeLambda3;
import functions.ContentBuilder;
import base.FunctionType;
import base.Unit;

public final class ContentDispatcher implements ComposeLambda2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final FunctionType scope;

    /**
     * The fifth int is taken but never stored. first, second, third and scope are kept exactly as
     * given, so the caller must pass them in the order that the chosen case casts them.
     */
    public ContentDispatcher(Object obj, Object obj2, Object obj3, FunctionType functionType, int i, int i2) {
        this.kind = i2;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.scope = functionType;
    }

    /**
     * Fixes kind at 3 and stores the view model in first and the state in second, the reverse of
     * the parameter order, because case 3 reads second as the NearestStationsState and first as
     * the TransitViewModel. The trailing int is ignored.
     */
    public ContentDispatcher(NearestStationsState nearestStationsState, TransitViewModel transitViewModel, ComposeLambda3 composeLambda3, Action0 action0, int i) {
        this.kind = 3;
        this.second = nearestStationsState;
        this.first = transitViewModel;
        this.third = composeLambda3;
        this.scope = action0;
    }

    @Override // functions.ComposeLambda2
    public final Object invoke(Object obj, Object obj2) {
        // first is read once, and each case casts it to its own type. A value of the wrong type
        // for the kind fails with ClassCastException here, when invoke runs, not when the object
        // is built.
        Object obj3 = this.first;
        int i = this.kind;
        switch (i) {
            case 0:
                TransitViewModel transitViewModel = (TransitViewModel) obj3;
                PurchaseFetcher purchaseFetcher = (PurchaseFetcher) this.second;
                SavedStateRef savedStateRef = (SavedStateRef) this.third;
                ComposableLambda composableLambda = (ComposableLambda) this.scope;
                // The second argument is only checked by the cast and getClass call that follow,
                // which throw if it is null or not an Integer. Its value is never forwarded; each
                // case builds its own flags.
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Only this case passes 3137 to changedFlags; the other cases pass 1.
                com.google.android.gms.internal.measurement.v1_2.a(transitViewModel, purchaseFetcher, savedStateRef, composableLambda, composer, ComposeUtils.changedFlags(3137));
                return Unit.INSTANCE;
            case 1:
                TransitViewModel transitViewModel2 = (TransitViewModel) obj3;
                String str = (String) this.second;
                Action0 action0 = (Action0) this.third;
                Action0 action02 = (Action0) this.scope;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int changedFlags = ComposeUtils.changedFlags(1);
                // The modifier is always the shared ModifierCompanion.value, not a captured value.
                Helpers.RouteScreen(transitViewModel2, str, action0, action02, ModifierCompanion.value, composer2, changedFlags);
                return Unit.INSTANCE;
            case 2:
                Collection collection = (Collection) obj3;
                Timestamp timestamp = (Timestamp) this.second;
                ContentBuilder contentBuilder = (ContentBuilder) this.third;
                Action0 action03 = (Action0) this.scope;
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                androidx.glance.appwidget.protobuf.a0.d(collection, timestamp, contentBuilder, action03, composer3, ComposeUtils.changedFlags(1));
                return Unit.INSTANCE;
            case 3:
                NearestStationsState nearestStationsState = (NearestStationsState) this.second;
                TransitViewModel transitViewModel3 = (TransitViewModel) obj3;
                ComposeLambda3 composeLambda3 = (ComposeLambda3) this.third;
                Action0 action04 = (Action0) this.scope;
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).getClass();
                SectionBuilder.Section(nearestStationsState, transitViewModel3, composeLambda3, action04, composer4, ComposeUtils.changedFlags(1));
                return Unit.INSTANCE;
            // Any kind outside 0 to 3, negatives included, lands here and needs a
            // DetailedDisplayStation, two Strings and a ComposeLambda3 in first, second, third and
            // scope.
            default:
                DetailedDisplayStation detailedDisplayStation = (DetailedDisplayStation) obj3;
                String str2 = (String) this.second;
                String str3 = (String) this.third;
                ComposeLambda3 composeLambda32 = (ComposeLambda3) this.scope;
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).getClass();
                WidgetUtils.buildPlatformStationsList(detailedDisplayStation, str2, str3, composeLambda32, composer5, ComposeUtils.changedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
