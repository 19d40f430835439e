/*
 * A coroutine body bound to a TransitViewModel and an int i that launches further coroutines into
 * the scope it runs in. create copies the view model, i and variant into a new instance and keeps
 * the scope in L$0 for invokeSuspend to read. invoke chains create and invokeSuspend. Variants 0
 * and 1 each launch one ReloadBlock carrying that same variant number; any other variant launches
 * a RoutesSyncCoroutine and RefreshSuspendLambda jobs 2 and 3.
 */
package app.billing;

import app.coroutines.CoroutineDelay;
import app.coroutines.CoroutineScope;
import app.functions.ComposeLambda2;
import app.routes.RoutesSyncCoroutine;
import app.runtime.ResultCheck;
import app.runtime.Unit;
import app.suspend.SuspendLambda;
import app.util.Continuation;

public final class ScopedLaunchAction extends SuspendLambda implements ComposeLambda2 {
    // Selects which of the merged coroutine bodies runs
    public final int variant;
    /**
     * Holds the CoroutineScope given to create. invokeSuspend casts it back, so it must be set on
     * the instance that runs.
     */
    public Object L$0;
    /**
     * Passed through unchanged to ReloadBlock or RoutesSyncCoroutine.
     */
    public final int $i;
    public final TransitViewModel this$0;

    public ScopedLaunchAction(TransitViewModel transitViewModel, int i, Continuation continuation, int variant) {
        super(2, continuation);
        this.variant = variant;
        this.this$0 = transitViewModel;
        this.$i = i;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        switch (variant) {
            case 0: {
                ScopedLaunchAction lambda = new ScopedLaunchAction(this.this$0, this.$i, continuation, 0);
                // Storing the scope here is what lets invokeSuspend launch children in the
                // caller's scope.
                lambda.L$0 = value;
                return lambda;
            }
            case 1: {
                ScopedLaunchAction lambda = new ScopedLaunchAction(this.this$0, this.$i, continuation, 1);
                lambda.L$0 = value;
                return lambda;
            }
            default: {
                ScopedLaunchAction lambda = new ScopedLaunchAction(this.this$0, this.$i, continuation, 2);
                lambda.L$0 = value;
                return lambda;
            }
        }
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        CoroutineScope coroutineScope = (CoroutineScope) value;
        Continuation cont = (Continuation) continuation;
        switch (variant) {
            case 0: {
                return ((ScopedLaunchAction) create(coroutineScope, cont)).invokeSuspend(Unit.INSTANCE);
            }
            case 1: {
                return ((ScopedLaunchAction) create(coroutineScope, cont)).invokeSuspend(Unit.INSTANCE);
            }
            default: {
                return ((ScopedLaunchAction) create(coroutineScope, cont)).invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (variant) {
            case 0: {
                ResultCheck.throwOnFailure(obj);
                CoroutineScope coroutineScope = (CoroutineScope) L$0;
                TransitViewModel viewModel = this.this$0;
                int i = $i;
                // The return value of launch becomes the body's result. The two nulls and the 3
                // are passed the same way at every launch.
                return CoroutineDelay.launch(coroutineScope, null, null, new ReloadBlock(viewModel, i, null, 0), 3);
            }
            case 1: {
                ResultCheck.throwOnFailure(obj);
                CoroutineScope coroutineScope = (CoroutineScope) L$0;
                TransitViewModel viewModel = this.this$0;
                int i = $i;
                return CoroutineDelay.launch(coroutineScope, null, null, new ReloadBlock(viewModel, i, null, 1), 3);
            }
            default: {
                ResultCheck.throwOnFailure(obj);
                CoroutineScope coroutineScope = (CoroutineScope) L$0;
                TransitViewModel viewModel = this.this$0;
                int i = $i;
                // The three launches are started in this order, and only the last call's return
                // value is passed back.
                CoroutineDelay.launch(coroutineScope, null, null, new RoutesSyncCoroutine(i, 2, null, viewModel), 3);
                CoroutineDelay.launch(coroutineScope, null, null, new RefreshSuspendLambda(viewModel, null, 2), 3);
                return CoroutineDelay.launch(coroutineScope, null, null, new RefreshSuspendLambda(viewModel, null, 3), 3);
            }
        }
    }
}
