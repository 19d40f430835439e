/*
 * A no-argument action that starts a coroutine in the captured scope. It builds a SuspendBlock
 * from the context, the two mutable states and the pager controller, and hands it to
 * Builders.launch. Both kinds run identical code, so the kind value does not change behaviour.
 */
package app.route.ui;

import android.content.Context;

import app.coroutines.SuspendBlock;
import app.tasks.MutableState;
import coroutines.Builders;
import coroutines.CoroutineScope;
import functions.Action0;
import lang.Unit;
import pager.PagerController;

public final class LaunchAction implements Action0 {
    public final int kind;
    public final CoroutineScope scope;
    public final Context context;
    public final MutableState uiState;
    public final MutableState pageState;
    public final PagerController onAction;
    public LaunchAction(CoroutineScope scope, Context context, MutableState mutableState1, MutableState mutableState2, PagerController pagerController, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.context = context;
        this.uiState = mutableState1;
        this.pageState = mutableState2;
        this.onAction = pagerController;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Every invoke builds a new SuspendBlock and launches it, so two invokes start two
                // coroutines. The value returned by launch is dropped.
                SuspendBlock task = new SuspendBlock(this.context, this.uiState, this.pageState, this.onAction, null, 26);
                Builders.launch(this.scope, null, null, task, 3);
                break;
            default:
                SuspendBlock otherTask = new SuspendBlock(this.context, this.uiState, this.pageState, this.onAction, null, 26);
                Builders.launch(this.scope, null, null, otherTask, 3);
                break;
        }
        return Unit.INSTANCE;
    }
}
