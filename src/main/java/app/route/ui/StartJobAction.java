/*
 * A no-argument action that launches, in the captured scope, a NegatedFlagCollector built from the
 * stored lambda and force flag. Each invoke starts a new coroutine and then returns Unit.
 */
package app.route.ui;

import coroutines.Builders;
import coroutines.CoroutineScope;
import functions.Action0;
import functions.ComposeLambda2;
import lang.Unit;

public final class StartJobAction implements Action0 {
    public final CoroutineScope scope;
    public final ComposeLambda2 job;
    public final boolean force;
    public StartJobAction(CoroutineScope scope, ComposeLambda2 job, boolean force) {
        this.scope = scope;
        this.job = job;
        this.force = force;
    }

    @Override
    public final Object invoke() {
        NegatedFlagCollector collector = new NegatedFlagCollector(this.job, this.force, null, 0);
        Builders.launch(this.scope, null, null, collector, 3);
        return Unit.INSTANCE;
    }
}
