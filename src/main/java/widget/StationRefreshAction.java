/*
 * Click handler that starts a form submission. invoke builds a SubmitFormCoroutine from the
 * captured repository, widget id, station, callback and two states. It launches the coroutine in
 * the captured scope and returns Unit at once, so the work runs in the launched coroutine.
 */
package widget;

import async.CoroutineDelay;
import kotlinx.coroutines.CoroutineScope;
import core.Unit;
import functions.Action0;
import kotlin.jvm.functions.Function1;
import app.model3.Station;
import androidx.compose.runtime.MutableState;

public final class StationRefreshAction implements Action0 {

    public final MutableState state;
    public final CoroutineScope repo;
    public final WidgetRepository station;
    public final int widgetId;
    public final Station route;
    public final Function1 callback;
    public final MutableState mutableState;

    /**
     * Field names swap the states: state holds the first MutableState argument and mutableState
     * holds the second.
     */
    public StationRefreshAction(CoroutineScope coroutineScope, WidgetRepository stationWidget, int widgetId, Station route, Function1 contentBuilder, MutableState mutableState, MutableState mutableState2) {
        this.repo = coroutineScope;
        this.station = stationWidget;
        this.widgetId = widgetId;
        this.route = route;
        this.callback = contentBuilder;
        this.state = mutableState;
        this.mutableState = mutableState2;
    }

    @Override
    public final Object invoke() {
        MutableState mutableState = this.mutableState;
        WidgetRepository stationWidget = this.station;
        int widgetId = this.widgetId;
        Station route = this.route;
        Function1 contentBuilder = this.callback;
        MutableState mutableState2 = this.state;
        // The locals undo that swap, so SubmitFormCoroutine gets the states in constructor order,
        // first then second, followed by null.
        SubmitFormCoroutine submitFormCoroutine = new SubmitFormCoroutine(stationWidget, widgetId, route, contentBuilder, mutableState2, mutableState, null);
        CoroutineDelay.launch(this.repo, null, null, submitFormCoroutine, 3);
        return Unit.INSTANCE;
    }
}
