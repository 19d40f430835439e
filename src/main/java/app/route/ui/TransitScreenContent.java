/*
 * Stores seventeen values for MapScreenKt.MapScreen together with a flags word. On each invoke it
 * forwards them in field order, adding composer.getReal() and flags derived from the stored word.
 * Nothing is recomputed between calls: the same view model, state and callbacks reach MapScreen
 * every time, and only the Composer differs.
 */
package app.route.ui;

import android.os.Bundle;
import app.billing.TransitViewModel;
import app.tasks.Composer;
import app.tasks.ComposeUtils;
import app.transit2.PurchaseFetcher;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.SheetValue;
import androidx.navigation.NavDestination;
import functions.ComposeLambda2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import base.Unit;

public final class TransitScreenContent implements ComposeLambda2 {
    public final TransitViewModel journey;
    public final PurchaseFetcher screenState;
    public final NavDestination navController;
    public final Bundle savedState;
    public final PaddingValues scrollState;
    /**
     * density is a primitive float, so unlike the other fields it can never be null.
     */
    public final float density;
    public final SheetValue insets;
    public final Function0<kotlin.Unit> onBack;
    public final Function0<kotlin.Unit> onMenu;
    public final Function0<kotlin.Unit> onSearch;
    public final Function0<kotlin.Unit> onRefresh;
    public final Function0<kotlin.Unit> onSettings;
    public final Function1<String, kotlin.Unit> onPick;
    public final Function2<String, String, kotlin.Unit> content;
    public final Function1<String, kotlin.Unit> onSelect;
    public final String titleText;
    public final String subtitle;
    public final int flags;

    /**
     * Parameter names do not match field names; for example, screenInsets goes to insets and
     * contentBuilder goes to onPick. The assignment lines below are what decide which field
     * receives which value.
     */
    public TransitScreenContent(TransitViewModel transitViewModel, PurchaseFetcher purchaseFetcher, NavDestination navController, Bundle bundle, PaddingValues scrollState, float f, SheetValue screenInsets, Function0<kotlin.Unit> action0, Function0<kotlin.Unit> action02, Function0<kotlin.Unit> action03, Function0<kotlin.Unit> action04, Function0<kotlin.Unit> action05, Function1<String, kotlin.Unit> contentBuilder, Function2<String, String, kotlin.Unit> composeLambda2, Function1<String, kotlin.Unit> contentBuilder2, String str, String str2, int i) {
        this.journey = transitViewModel;
        this.screenState = purchaseFetcher;
        this.navController = navController;
        this.savedState = bundle;
        this.scrollState = scrollState;
        this.density = f;
        this.insets = screenInsets;
        this.onBack = action0;
        this.onMenu = action02;
        this.onSearch = action03;
        this.onRefresh = action04;
        this.onSettings = action05;
        this.onPick = contentBuilder;
        this.content = composeLambda2;
        this.onSelect = contentBuilder2;
        this.titleText = str;
        this.subtitle = str2;
        this.flags = i;
    }

    @Override // functions.ComposeLambda2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Bit 0 is forced on before conversion, e.g. flags 8 becomes 9; the second flags word (for
        // the parameters past the tenth) is 0, unknown. Argument order must match
        // MapScreen: five Action0 callbacks, two ContentBuilders and two Strings sit side by side,
        // so a swap still compiles.
        int changedFlags = ComposeUtils.changedFlags(this.flags | 1);
        // The Composer is passed as composer.getReal() rather than as received. It sits just
        // before the two flag words, which is the position MapScreen's signature requires.
        MapScreenKt.MapScreen(this.journey, this.screenState, this.navController, this.savedState, this.scrollState, this.density, this.insets, this.onBack, this.onMenu, this.onSearch, this.onRefresh, this.onSettings, this.onPick, this.content, this.onSelect, this.titleText, this.subtitle, composer.getReal(), changedFlags, 0);
        return Unit.INSTANCE;
    }
}
