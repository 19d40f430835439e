/*
 * Captures every argument of the filter sheet composable so it can be invoked later as a deferred
 * two-argument composable body. Invoking forwards the stored view model, title, subtitle, fetcher,
 * callbacks, content builder and modifier unchanged to the sheet function, along with the
 * composer. Both kinds take the same path.
 */
package app.route.ui;

import app.base.UnitValue;
import app.billing.TransitViewModel;
import app.functions.Action0;
import app.functions.ComposeLambda2;
import app.functions.ComposeLambda3;
import app.functions.ContentBuilder;
import app.layout.LayoutModifier;
import app.sheet.SheetScreensKt;
import app.tasks.ComposeUtils;
import app.tasks.UiComposer;
import app.transit2.PurchaseFetcher;

public final class FilterSheetContent implements ComposeLambda2 {
    public final TransitViewModel lines;
    public final PurchaseFetcher onSelect;
    public final Action0 onReset;
    public final LayoutModifier filter;
    public final int kind;
    public final String title;
    public final String subtitle;
    public final Action0 onDismiss;
    public final ComposeLambda3 onToggle;
    public final ContentBuilder state;

    public FilterSheetContent(TransitViewModel transitViewModel, String title, String subtitle, PurchaseFetcher purchaseFetcher, Action0 onDismiss, Action0 onReset, ComposeLambda3 composeLambda3, ContentBuilder contentBuilder, LayoutModifier filter, int flags, int kind) {
        this.kind = kind;
        this.lines = transitViewModel;
        this.title = title;
        this.subtitle = subtitle;
        this.onSelect = purchaseFetcher;
        this.onDismiss = onDismiss;
        this.onReset = onReset;
        this.onToggle = composeLambda3;
        this.state = contentBuilder;
        this.filter = filter;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (this.kind) {
            case 0:
                UiComposer composer = (UiComposer) composerObject;
                ((Number) changedObject).intValue();
                // The forwarded changed value is always updateChangedFlags(1), whatever the caller
                // passed in. Keep the argument order in step with the sheet function's parameters.
                // onDismiss and onReset share the Action0 type, so swapping them would still
                // compile.
                SheetScreensKt.filterSheet(this.lines, this.title, this.subtitle, this.onSelect, this.onDismiss, this.onReset, this.onToggle, this.state, this.filter, composer, ComposeUtils.updateChangedFlags(1));
                return UnitValue.INSTANCE;
            default:
                UiComposer composer2 = (UiComposer) composerObject;
                ((Number) changedObject).intValue();
                // Identical to the kind 0 call, so the kind value does not change what is drawn.
                SheetScreensKt.filterSheet(this.lines, this.title, this.subtitle, this.onSelect, this.onDismiss, this.onReset, this.onToggle, this.state, this.filter, composer2, ComposeUtils.updateChangedFlags(1));
                return UnitValue.INSTANCE;
        }
    }
}
