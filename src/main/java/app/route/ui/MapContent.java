/*
 * A composable callback over several maps, a list, a pager controller, a dismiss action, a
 * coroutine scope, a context and two mutable states; kind picks one of four nested steps. The
 * default kind wraps everything in a full-width surface whose content is a remembered MapContent
 * of kind 2. Kind 2 remembers two OverlayContentLambda builders (kinds 0 and 1) and passes them,
 * with a fill modifier, to viewinterop a_2.b. Kinds 0 and 1 remember a LaunchAction and pass it,
 * with the enabled state's current value, to B1_2.m.
 */
package app.route.ui;

import android.content.Context;

import androidx.compose.foundation.layout.FillElement;

import app.tasks.Composer;
import app.tasks.ComposerKeys;
import app.tasks.MutableState;
import coroutines.CoroutineScope;
import functions.Action0;
import functions.ComposeLambda2;
import functions.ContentBuilder;
import lambdas.KeyedLambdas;
import lang.Unit;
import material.ShapeResolver;
import material.SurfaceDefaults;
import material.Surfaces;
import pager.PagerController;
import tokens.ShapeTokens;
import ui.ModifierCompanion;

import java.util.ArrayList;
import java.util.Map;

public final class MapContent implements ComposeLambda2 {
    public final int kind;
    public final Map entries;
    public final Map indexes;
    public final int count;
    public final Map lookup;
    public final Map extras;
    public final ArrayList items;
    public final PagerController onAction;
    public final int limit;
    public final Action0 onDismiss;
    public final CoroutineScope scope;
    public final Context context;
    /**
     * In kinds 0 and 1 this state's value is cast to Boolean, so it must hold a Boolean or null.
     * Neither state is written in this class.
     */
    public final MutableState enabled;
    public final MutableState visible;
    /**
     * Every nested MapContent and OverlayContentLambda built here receives these same fields, so
     * whatever is passed in reaches all levels unchanged.
     */
    public MapContent(Map entries, Map indexes, int count, Map lookup, Map extras, ArrayList arrayList, PagerController pagerController, int limit, Action0 onDismiss, CoroutineScope scope, Context context, MutableState mutableState1, MutableState mutableState2, int kind) {
        this.kind = kind;
        this.entries = entries;
        this.indexes = indexes;
        this.count = count;
        this.lookup = lookup;
        this.extras = extras;
        this.items = arrayList;
        this.onAction = pagerController;
        this.limit = limit;
        this.onDismiss = onDismiss;
        this.scope = scope;
        this.context = context;
        this.enabled = mutableState1;
        this.visible = mutableState2;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 0: {
                Composer target;
                Composer current = (Composer) composer;
                // With changed 6, 6 & 3 = 2, so a skipping composer jumps past the group. With
                // changed 0 or 1 the body always runs.
                if ((((Number) changed).intValue() & 3) == 2 && current.getSkipping()) {
                    current.skipToGroupEnd();
                } else {
                    // The replace group brackets one remembered slot. The LaunchAction is rebuilt
                    // only when scope or context is a different instance, when onAction compares
                    // unequal, or when nothing has been stored yet (EMPTY). enabled and visible
                    // are not keys, so passing new state objects keeps the old action until
                    // another key changes.
                    current.startReplaceGroup(-1224400529);
                    boolean inputsChanged = current.changedInstance(this.scope) | current.changedInstance(this.context) | current.changed(this.onAction);
                    Object remembered = current.rememberedValue();
                    if (inputsChanged || remembered == ComposerKeys.EMPTY) {
                        target = current;
                        remembered = new LaunchAction(this.scope, this.context, this.enabled, this.visible, this.onAction, 0);
                        target.updateRememberedValue(remembered);
                    } else {
                        target = current;
                    }
                    // end(false) closes the group opened above before B1_2.m runs, which keeps
                    // group starts and ends paired.
                    target.end(false);
                    // The remembered value is cast back to Action0. The enabled state is read on
                    // each run of this branch, so this call gets its value at that moment.
                    com.google.android.gms.internal.measurement.B1_2.m(this.entries, this.indexes, this.count, this.lookup, this.extras, this.items, this.onAction, this.limit, this.onDismiss, (Action0) remembered, (Boolean) this.enabled.getValue(), target, 0);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer current = (Composer) composer;
                if ((((Number) changed).intValue() & 3) == 2 && current.getSkipping()) {
                    current.skipToGroupEnd();
                } else {
                    current.startReplaceGroup(-1224400529);
                    // Same as kind 0, except that the LaunchAction is built with kind 1. The
                    // leading false does not affect the OR.
                    boolean inputsChanged = false | current.changedInstance(this.scope) | current.changedInstance(this.context) | current.changed(this.onAction);
                    Object remembered = current.rememberedValue();
                    if (inputsChanged || remembered == ComposerKeys.EMPTY) {
                        remembered = new LaunchAction(this.scope, this.context, this.enabled, this.visible, this.onAction, 1);
                        current.updateRememberedValue(remembered);
                    }
                    current.end(false);
                    com.google.android.gms.internal.measurement.B1_2.m(this.entries, this.indexes, this.count, this.lookup, this.extras, this.items, this.onAction, this.limit, this.onDismiss, (Action0) remembered, (Boolean) this.enabled.getValue(), current, 0);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer current = (Composer) composer;
                if ((((Number) changed).intValue() & 3) == 2 && current.getSkipping()) {
                    current.skipToGroupEnd();
                } else {
                    current.startReplaceGroup(-1224400529);
                    // Eleven inputs key this builder: changedInstance for the four maps, the list,
                    // scope and context, and changed for count, onAction, limit and onDismiss. Any
                    // change rebuilds the builder, while enabled and visible are captured but are
                    // not keys.
                    boolean factoryChanged = false | current.changedInstance(this.entries) | current.changedInstance(this.indexes) | current.changed(this.count) | current.changedInstance(this.lookup) | current.changedInstance(this.extras) | current.changedInstance(this.items) | current.changed(this.onAction) | current.changed(this.limit) | current.changed(this.onDismiss) | current.changedInstance(this.scope) | current.changedInstance(this.context);
                    Object value = current.rememberedValue();
                    if (factoryChanged || value == ComposerKeys.EMPTY) {
                        value = new OverlayContentLambda(this.entries, this.indexes, this.count, this.lookup, this.extras, this.items, this.onAction, this.limit, this.onDismiss, this.scope, this.context, this.enabled, this.visible, 0);
                        current.updateRememberedValue(value);
                    }
                    current.end(false);
                    // The two remembered builders live in separate groups opened in this order.
                    // The order must stay fixed across runs so each group reads back its own
                    // value.
                    FillElement fill = androidx.compose.foundation.layout.c_2.c;
                    current.startReplaceGroup(-1224400529);
                    boolean updateChanged = false | current.changedInstance(this.entries) | current.changedInstance(this.indexes) | current.changed(this.count) | current.changedInstance(this.lookup) | current.changedInstance(this.extras) | current.changedInstance(this.items) | current.changed(this.onAction) | current.changed(this.limit) | current.changed(this.onDismiss) | current.changedInstance(this.scope) | current.changedInstance(this.context);
                    Object update = current.rememberedValue();
                    if (updateChanged || update == ComposerKeys.EMPTY) {
                        // The second builder differs only in passing kind 1. Both builders are
                        // cast to ContentBuilder at the call below.
                        update = new OverlayContentLambda(this.entries, this.indexes, this.count, this.lookup, this.extras, this.items, this.onAction, this.limit, this.onDismiss, this.scope, this.context, this.enabled, this.visible, 1);
                        current.updateRememberedValue(update);
                    }
                    current.end(false);
                    androidx.compose.ui.viewinterop.a_2.b((ContentBuilder) value, fill, (ContentBuilder) update, current, 48, 0);
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer current = (Composer) composer;
                if ((((Number) changed).intValue() & 3) == 2 && current.getSkipping()) {
                    current.skipToGroupEnd();
                } else {
                    // The default kind, for example 3, re-enters this class with kind 2 as the
                    // surface content, forwarding every field to the next level.
                    Surfaces.surface(androidx.compose.foundation.layout.c_2.e(ModifierCompanion.INSTANCE, 1.0f), ShapeResolver.resolve(ShapeTokens.SURFACE_SHAPE, current), 0L, 0L, SurfaceDefaults.ELEVATION, 0.0f, KeyedLambdas.remember(-886696812, new MapContent(this.entries, this.indexes, this.count, this.lookup, this.extras, this.items, this.onAction, this.limit, this.onDismiss, this.scope, this.context, this.enabled, this.visible, 2), current), current, 12582918, 108);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
