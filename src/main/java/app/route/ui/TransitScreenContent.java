package app.route.ui;

import android.os.Bundle;
import app.billing.TransitViewModel;
import app.tasks.Composer;
import app.tasks.ComposeUtils;
import app.transit2.PurchaseFetcher;
import navigation.NavController;
import foundation.ScrollState;
import functions.Action0;
import functions.ComposeLambda2;
import functions.ContentBuilder;
import base.Unit;

/**
 * Runs MapScreenKt.MapScreen with every captured value in constructor order. The composer arrives
 * as the first argument; the second is only checked to be an Integer.
 */
public final class TransitScreenContent implements ComposeLambda2 {
    public final TransitViewModel journey;
    public final PurchaseFetcher screenState;
    public final NavController navController;
    public final Bundle savedState;
    public final ScrollState scrollState;
    public final float density;
    public final ScreenInsets insets;
    public final Action0 onBack;
    public final Action0 onMenu;
    public final Action0 onSearch;
    public final Action0 onRefresh;
    public final Action0 onSettings;
    public final ContentBuilder onPick;
    public final ComposeLambda2 content;
    public final ContentBuilder onSelect;
    public final String titleText;
    public final String subtitle;
    public final int flags;

    public TransitScreenContent(TransitViewModel transitViewModel, PurchaseFetcher purchaseFetcher, NavController navController, Bundle bundle, ScrollState scrollState, float f, ScreenInsets screenInsets, Action0 action0, Action0 action02, Action0 action03, Action0 action04, Action0 action05, ContentBuilder contentBuilder, ComposeLambda2 composeLambda2, ContentBuilder contentBuilder2, String str, String str2, int i) {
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
        // Bit 0 is forced on before conversion, e.g. flags 8 becomes 9. Argument order must match
        // MapScreen: five Action0 callbacks, two ContentBuilders and two Strings sit side by side,
        // so a swap still compiles.
        int changedFlags = ComposeUtils.changedFlags(this.flags | 1);
        MapScreenKt.MapScreen(this.journey, this.screenState, this.navController, this.savedState, this.scrollState, this.density, this.insets, this.onBack, this.onMenu, this.onSearch, this.onRefresh, this.onSettings, this.onPick, this.content, this.onSelect, this.titleText, this.subtitle, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
