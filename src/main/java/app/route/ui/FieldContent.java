/*
 * Adapts TransitUtils.DepartureRow to a two-argument callback. The constructor captures the
 * station model, two flags, a timestamp, two strings, a three-argument lambda and two ints, and
 * invoke forwards them all with the given composer. The incoming changed value is only checked to
 * be a non-null Integer.
 */
package app.route.ui;

import app.display.DisplayStationWithDepartureTimes;
import app.tasks.ComposeUtils;
import app.tasks.Composer;
import app.transit.compose.TransitUtils;
import functions.ComposeLambda2;
import functions.ComposeLambda3;
import lang.Unit;
import time.Timestamp;

public final class FieldContent implements ComposeLambda2 {
    public final DisplayStationWithDepartureTimes model;
    public final boolean enabled;
    public final boolean visible;
    public final Timestamp onValueChange;
    public final String title;
    public final String hint;
    public final ComposeLambda3 theme;
    public final int mask;
    public final int flags;
    public FieldContent(DisplayStationWithDepartureTimes displayStationWithDepartureTimes,
            boolean enabled, boolean visible, Timestamp timestamp, String title, String hint,
            ComposeLambda3 theme, int mask, int flags) {
        this.model = displayStationWithDepartureTimes;
        this.enabled = enabled;
        this.visible = visible;
        this.onValueChange = timestamp;
        this.title = title;
        this.hint = hint;
        this.theme = theme;
        this.mask = mask;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer current = (Composer) composer;
        ((Integer) changed).getClass();
        // The stored mask is ORed with 1 before updateChangedFlags: mask 0x30 becomes 0x31, and
        // mask 0x1 stays 0x1. flags passes through unchanged as the last argument.
        TransitUtils.DepartureRow(this.model, this.enabled, this.visible, this.onValueChange,
            this.title, this.hint, this.theme, current,
            ComposeUtils.updateChangedFlags(this.mask | 0x1), this.flags);
        return Unit.INSTANCE;
    }
}
