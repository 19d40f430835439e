/*
 * A coroutine body bound to a TransitViewModel that launches MapFeatureUpdater and
 * RefreshSuspendLambda jobs into the scope it runs in. create copies the view model and variant
 * into a new instance and keeps the scope in value, and invoke chains create and invokeSuspend.
 * Variant 0 launches updaters 0 to 3, variant 1 launches 4 to 6, and variant 2 launches 7 and 8.
 * Any other variant launches RefreshSuspendLambda 5 and then updater 9. The branches share no
 * updater number, so each updater is launched by exactly one variant.
 */
package app.billing;

import app.coroutines.CoroutineDelay;
import kotlinx.coroutines.CoroutineScope;
import app.functions.ComposeLambda2;
import app.runtime.ResultCheck;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;

public final class StartupLambda extends SuspendLambda implements ComposeLambda2 {
    // Selects which of the merged coroutine bodies runs
    public final int variant;
    /**
     * Receives the CoroutineScope from create. invokeSuspend casts it back, so the instance
     * returned by create must be the one that runs.
     */
    public Object value;
    public final TransitViewModel this$0;

    public StartupLambda(TransitViewModel transitViewModel, Continuation continuation, int variant) {
        super(2, continuation);
        this.variant = variant;
        this.this$0 = transitViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        switch (variant) {
            case 0: {
                StartupLambda lambda = new StartupLambda(this.this$0, continuation, 0);
                lambda.value = value;
                return lambda;
            }
            case 1: {
                StartupLambda lambda = new StartupLambda(this.this$0, continuation, 1);
                lambda.value = value;
                return lambda;
            }
            case 2: {
                StartupLambda lambda = new StartupLambda(this.this$0, continuation, 2);
                lambda.value = value;
                return lambda;
            }
            default: {
                // Any variant other than 0, 1 or 2 becomes 3 in the copy. It still lands in the
                // default branch, so behaviour is unchanged.
                StartupLambda lambda = new StartupLambda(this.this$0, continuation, 3);
                lambda.value = value;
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
                return ((StartupLambda) create(coroutineScope, cont)).invokeSuspend(Unit.INSTANCE);
            }
            case 1: {
                return ((StartupLambda) create(coroutineScope, cont)).invokeSuspend(Unit.INSTANCE);
            }
            case 2: {
                // Unlike the other variants, variant 2 discards the result of invokeSuspend and
                // always returns Unit.
                StartupLambda lambda = (StartupLambda) create(coroutineScope, cont);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            default: {
                return ((StartupLambda) create(coroutineScope, cont)).invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (variant) {
            case 0: {
                ResultCheck.throwOnFailure(obj);
                CoroutineScope coroutineScope = (CoroutineScope) value;
                TransitViewModel viewModel = this.this$0;
                CoroutineDelay.launch(coroutineScope, null, null, new MapFeatureUpdater(viewModel, null, 0), 3);
                CoroutineDelay.launch(coroutineScope, null, null, new MapFeatureUpdater(viewModel, null, 1), 3);
                CoroutineDelay.launch(coroutineScope, null, null, new MapFeatureUpdater(viewModel, null, 2), 3);
                // Updaters 0, 1 and 2 are started first, in that order. Only the launch result for
                // updater 3 is returned.
                return CoroutineDelay.launch(coroutineScope, null, null, new MapFeatureUpdater(viewModel, null, 3), 3);
            }
            case 1: {
                ResultCheck.throwOnFailure(obj);
                CoroutineScope coroutineScope = (CoroutineScope) value;
                TransitViewModel viewModel = this.this$0;
                CoroutineDelay.launch(coroutineScope, null, null, new MapFeatureUpdater(viewModel, null, 4), 3);
                CoroutineDelay.launch(coroutineScope, null, null, new MapFeatureUpdater(viewModel, null, 5), 3);
                return CoroutineDelay.launch(coroutineScope, null, null, new MapFeatureUpdater(viewModel, null, 6), 3);
            }
            case 2: {
                ResultCheck.throwOnFailure(obj);
                CoroutineScope coroutineScope = (CoroutineScope) value;
                TransitViewModel viewModel = this.this$0;
                CoroutineDelay.launch(coroutineScope, null, null, new MapFeatureUpdater(viewModel, null, 7), 3);
                CoroutineDelay.launch(coroutineScope, null, null, new MapFeatureUpdater(viewModel, null, 8), 3);
                // Returns Unit rather than a launch result, matching invoke for variant 2.
                return Unit.INSTANCE;
            }
            default: {
                ResultCheck.throwOnFailure(obj);
                CoroutineScope coroutineScope = (CoroutineScope) value;
                TransitViewModel viewModel = this.this$0;
                // The refresh job is started before updater 9, whose launch result is returned.
                CoroutineDelay.launch(coroutineScope, null, null, new RefreshSuspendLambda(viewModel, null, 5), 3);
                return CoroutineDelay.launch(coroutineScope, null, null, new MapFeatureUpdater(viewModel, null, 9), 3);
            }
        }
    }
}
