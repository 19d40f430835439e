/*
 * A two-argument callback that draws a card from one DisplayRouteWithDepartureTimes. It keeps the
 * model, timestamp, label, enabled flag and modifier, and when invoked passes them unchanged, with
 * the given composer, to a card composable. kind picks the target: 0 and 1 both draw
 * TransitUtils.StationCard, and any other value draws RouteCards.RouteRow. Each call hands the
 * callee ComposeUtils.updateChangedFlags(1) in place of the incoming changed value.
 */
package app.route.ui;

import app.display.DisplayRouteWithDepartureTimes;
import app.tasks.ComposeUtils;
import app.tasks.Composer;
import app.transit.compose.TransitUtils;
import functions.ComposeLambda2;
import lang.Unit;
import time.Timestamp;
import ui.Modifier;
import widgets.RouteCards;

public final class ComposableSlot implements ComposeLambda2 {
    public final int kind;
    public final DisplayRouteWithDepartureTimes model;
    public final Timestamp onChange;
    public final String label;
    public final boolean enabled;
    public final Modifier modifier;
    public ComposableSlot(DisplayRouteWithDepartureTimes displayRouteWithDepartureTimes, Timestamp timestamp, String label, boolean enabled, Modifier modifier, int flags, int kind) {
        this.kind = kind;
        this.model = displayRouteWithDepartureTimes;
        this.onChange = timestamp;
        this.label = label;
        this.enabled = enabled;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 0: {
                Composer current = (Composer) composer;
                ((Integer) changed).getClass();
                // The cast just before this call makes a null or non-Integer changed throw. Past
                // that check its value is ignored.
                TransitUtils.StationCard(this.model, this.onChange, this.label, this.enabled, this.modifier, current, ComposeUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 1: {
                Composer current = (Composer) composer;
                ((Integer) changed).getClass();
                TransitUtils.StationCard(this.model, this.onChange, this.label, this.enabled, this.modifier, current, ComposeUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            // Every kind other than 0 or 1 lands here and draws a RouteRow, for example kind 2 or
            // kind -1.
            default: {
                Composer current = (Composer) composer;
                ((Integer) changed).getClass();
                RouteCards.RouteRow(this.model, this.onChange, this.label, this.enabled, this.modifier, current, ComposeUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }
}
