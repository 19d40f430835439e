/*
 * Builds a Scaffold screen for a Route from three composable slots and a remembered DrawerState.
 * The slots are made through ComposableFactory with fixed keys: an InfoSectionLambda over the
 * route, a StationContentLambda over onRetry, and an AlertsTopBarContent. The AlertsTopBarContent
 * receives the selection, query, filter and settings state together with the view model, strings,
 * route and context. Scaffold colors come from ScaffoldDefaults, using the container and content
 * colors of the Insets value provided under LocalProvider.value.
 */
package app.route.ui;

import android.content.Context;
import app.model3.Route;
import app.settings.SettingsStore;
import app.tasks.AlertFilterState;
import app.tasks.Composer;
import app.tasks.ComposerKeys;
import app.tasks.LocalKey;
import app.tasks.MutableState;
import app.billing.TransitViewModel;
import coroutines.CoroutineScope;
import material.Insets;
import material.ScaffoldColors;
import material.ScaffoldDefaults;
import material.Scaffold;
import material.LocalProvider;
import foundation.DrawerState;
import composable.ComposableLambda;
import composable.ComposableFactory;
import functions.Action0;
import functions.ComposeLambda2;
import theme.ThemeConfig;
import resources.StringResources;
import base.Unit;

public final class StopListContent implements ComposeLambda2 {
    public final ThemeConfig theme;
    public final Route stopState;
    public final Action0 onRetry;
    public final Action0 onSelect;
    public final MutableState selected;
    public final String title;
    public final CoroutineScope scope;
    public final SettingsStore listState;
    public final AlertFilterState query;
    public final TransitViewModel journey;
    public final AlertFilterState filter;
    public final StringResources resources;
    public final Context context;

    /**
     * The three MutableState arguments go to selected, query and filter in that order; query and
     * filter are typed AlertFilterState. Swapping these arguments still compiles, so keep call
     * sites in this order.
     */
    public StopListContent(ThemeConfig themeConfig, Route route, Action0 action0, Action0 action02, MutableState mutableState, String str, CoroutineScope coroutineScope, SettingsStore settingsStore, MutableState mutableState2, TransitViewModel transitViewModel, MutableState mutableState3, StringResources stringResources, Context context) {
        this.theme = themeConfig;
        this.stopState = route;
        this.onRetry = action0;
        this.onSelect = action02;
        this.selected = mutableState;
        this.title = str;
        this.scope = coroutineScope;
        this.listState = settingsStore;
        this.query = mutableState2;
        this.journey = transitViewModel;
        this.filter = mutableState3;
        this.resources = stringResources;
        this.context = context;
    }

    @Override // functions.ComposeLambda2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            float spacing = ScaffoldDefaults.value;
            LocalKey localKey = LocalProvider.value;
            // The same key is consumed twice, once for the container color and once for the
            // content color.
            ScaffoldColors colors = ScaffoldDefaults.colors(((Insets) composer.consume(localKey)).containerColor, ((Insets) composer.consume(localKey)).contentColor, composer);
            // The DrawerState is remembered, so the drawer stays open or closed across runs.
            Object remembered = composer.rememberedValue();
            // EMPTY is returned only when nothing has been stored yet, so a DrawerState is created
            // just once and later runs reuse the stored object.
            if (remembered == ComposerKeys.EMPTY) {
                remembered = new DrawerState();
                composer.updateRememberedValue(remembered);
            }
            DrawerState drawerState = (DrawerState) remembered;
            Route route = this.stopState;
            ComposableLambda e = ComposableFactory.create(1248497594, new InfoSectionLambda(route, 0), composer);
            ComposableLambda e2 = ComposableFactory.create(374831992, new StationContentLambda(this.onRetry, 2), composer);
            // The route reaches the screen twice: through the info slot and as stopState inside
            // the top-bar content. The theme is passed straight through to Scaffold.
            Scaffold.Content(e, null, e2, ComposableFactory.create(-485117777, new AlertsTopBarContent(this.onSelect, this.selected, this.title, this.scope, this.listState, this.query, this.journey, this.filter, this.resources, this.stopState, this.context), composer), 0.0f, drawerState, colors, this.theme, composer, 3462);
        }
        return Unit.INSTANCE;
    }
}
