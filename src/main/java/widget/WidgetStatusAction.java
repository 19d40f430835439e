/*
 * Click handler with four behaviours chosen by mode. Modes 0, 1 and 2 set stateA to ArrowDirection
 * BOTH, NORTH or SOUTH and then call StationComposables.launchRefresh with stateA and stateB. Any
 * other mode launches a RefreshCoroutine in the captured scope. The context field holds a Context
 * for modes 0 to 2 and a ContentBuilder otherwise, and invoke casts it to match.
 */
package widget;

import android.content.Context;

import app.billing.ArrowDirection;

import async.CoroutineDelay;
import kotlinx.coroutines.CoroutineScope;
import core.Unit;
import functions.Action0;
import functions.ContentBuilder;
import jobs.RefreshCoroutine;
import androidx.compose.runtime.MutableState;

public final class WidgetStatusAction implements Action0 {

    public final int mode;
    public final MutableState stateA;
    public final MutableState stateB;

    public final CoroutineScope repo;
    public final WidgetRepository station;
    public final int widgetId;
    public final Object context;

    /**
     * This constructor always sets mode 3, so the ContentBuilder it stores is only ever used by
     * the RefreshCoroutine branch.
     */
    public WidgetStatusAction(CoroutineScope coroutineScope, WidgetRepository stationWidget, int widgetId, ContentBuilder contentBuilder, MutableState mutableState, MutableState mutableState2) {
        this.mode = 3;
        this.repo = coroutineScope;
        this.station = stationWidget;
        this.widgetId = widgetId;
        this.context = contentBuilder;
        this.stateA = mutableState;
        this.stateB = mutableState2;
    }

    /**
     * Modes 0 to 2 fit this constructor, because any other mode casts context to ContentBuilder,
     * and a Context that does not implement it makes that cast throw.
     */
    public WidgetStatusAction(MutableState mutableState, CoroutineScope coroutineScope, WidgetRepository stationWidget, int widgetId, Context context, MutableState mutableState2, int i) {
        this.mode = i;
        this.stateA = mutableState;
        this.repo = coroutineScope;
        this.station = stationWidget;
        this.widgetId = widgetId;
        this.context = context;
        this.stateB = mutableState2;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:

                Context context = (Context) this.context;

                MutableState mutableState = this.stateA;
                // The direction is stored before launchRefresh runs, so the state it receives
                // already holds the new value.
                mutableState.setValue(ArrowDirection.BOTH);
                StationComposables.launchRefresh(this.repo, this.station, this.widgetId, context, mutableState, this.stateB);

                return Unit.INSTANCE;
            case 1:
                Context context23 = (Context) this.context;
                MutableState mutableState2 = this.stateA;
                mutableState2.setValue(ArrowDirection.NORTH);
                StationComposables.launchRefresh(this.repo, this.station, this.widgetId, context23, mutableState2, this.stateB);
                return Unit.INSTANCE;
            case 2:
                Context context3 = (Context)this.context;
                MutableState mutableState3 = this.stateA;
                mutableState3.setValue(ArrowDirection.SOUTH);
                StationComposables.launchRefresh(this.repo, this.station, this.widgetId, context3, mutableState3, this.stateB);
                return Unit.INSTANCE;
            default:
                // The cast matches what the first constructor stored in context.
                ContentBuilder contentBuilder = (ContentBuilder)this.context;
                // RefreshCoroutine gets the repository, widget id, builder and both states; invoke
                // returns Unit without waiting for it.
                RefreshCoroutine refreshCoroutine = new RefreshCoroutine(this.station, this.widgetId, contentBuilder, this.stateA, this.stateB, null);
                CoroutineDelay.launch(this.repo, null, null, refreshCoroutine, 3);
                return Unit.INSTANCE;
        }
    }
}
