/*
 * Click handler that applies a ReminderAnchor selection. invoke stores the anchor in the selected
 * state, sets the inverted state to false, and then starts a refresh through
 * StationComposables.launchRefresh using the captured scope, repository, widget id and context.
 */
package widget;

import android.content.Context;

import app.settings.ReminderAnchor;

import kotlinx.coroutines.CoroutineScope;
import core.Unit;
import functions.Action0;
import androidx.compose.runtime.MutableState;

public final class WidgetSelectAction implements Action0 {

    public final ReminderAnchor action;

    public final CoroutineScope repo;
    public final WidgetRepository station;
    public final int widgetId;

    public final Context context;
    public final MutableState inverted;
    public final MutableState selected;
    public final MutableState state;

    /**
     * Argument order maps to the fields as follows: anchor, selected, inverted, scope, repository,
     * widget id, context, state.
     */
    public WidgetSelectAction(ReminderAnchor g, MutableState mutableState, MutableState mutableState2, CoroutineScope coroutineScope, WidgetRepository stationWidget, int widgetId, Context context, MutableState mutableState3) {
        this.action = g;
        this.selected = mutableState;
        this.inverted = mutableState2;
        this.repo = coroutineScope;
        this.station = stationWidget;
        this.widgetId = widgetId;
        this.context = context;
        this.state = mutableState3;
    }



    @Override
    public final Object invoke() {
        ReminderAnchor spec = this.action;
        MutableState mutableState = this.selected;
        mutableState.setValue(spec);
        MutableState mutableState2 = this.inverted;
        Boolean bool = Boolean.FALSE;
        // Any earlier inverted value is cleared whenever an anchor is picked.
        mutableState2.setValue(bool);
        // launchRefresh runs after both writes, so selected already holds the new anchor when it
        // is passed. The state field goes fifth and selected goes sixth.
        StationComposables.launchRefresh(this.repo, this.station, this.widgetId, this.context, this.state, mutableState);
        return Unit.INSTANCE;
    }
}
