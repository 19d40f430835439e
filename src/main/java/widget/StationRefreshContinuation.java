/*
 * Resumption object for WidgetConfigCollector.collect that keeps the resumed value and a flags
 * word.
 */
package widget;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class StationRefreshContinuation extends ContinuationImpl {
    public int flags;
    public Object result;
    public final WidgetConfigCollector owner;

    public StationRefreshContinuation(WidgetConfigCollector refreshRunner, Continuation completion) {
        super(completion);
        this.owner = refreshRunner;
    }

    @Override
    public final Object invokeSuspend(Object res) {
        this.result = res;
        // Sets the sign bit of flags, then re-enters collect with a null value and this object,
        // passing its result straight back.
        this.flags |= Integer.MIN_VALUE;
        return this.owner.collect(null, this);
    }
}
