/*
 * Holds eleven captured values. On each invoke it passes them unchanged, in field order, to B1_2.m
 * together with the Composer and changed flags built from 1.
 */
package app.route.ui;

import java.util.ArrayList;
import java.util.Map;
import app.tasks.Composer;
import app.tasks.ComposeUtils;
import pager.PagerController;
import functions.Action0;
import functions.ComposeLambda2;
import base.Unit;

public final class LegendContent implements ComposeLambda2 {
    public final Map stopsById;
    public final Map routesById;
    public final int selectedIndex;
    public final Map legend;
    public final Map colors;
    public final ArrayList items;
    public final PagerController progress;
    public final int count;
    public final Action0 onA;
    public final Action0 onB;
    public final boolean enabled;

    /**
     * The last int is dropped. Keep the argument order intact: four Maps sit side by side and two
     * Action0 values follow each other, so swapping any of them still compiles but hands the wrong
     * data along.
     */
    public LegendContent(Map map, Map map2, int i, Map map3, Map map4, ArrayList arrayList, PagerController pagerController, int i2, Action0 action0, Action0 action02, boolean z, int i3) {
        this.stopsById = map;
        this.routesById = map2;
        this.selectedIndex = i;
        this.legend = map3;
        this.colors = map4;
        this.items = arrayList;
        this.progress = pagerController;
        this.count = i2;
        this.onA = action0;
        this.onB = action02;
        this.enabled = z;
    }

    @Override // functions.ComposeLambda2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int changedFlags = ComposeUtils.changedFlags(1);
        com.google.android.gms.internal.measurement.B1_2.m(this.stopsById, this.routesById, this.selectedIndex, this.legend, this.colors, this.items, this.progress, this.count, this.onA, this.onB, this.enabled, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
