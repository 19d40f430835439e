/*
 * Resumption object for WidgetConfigCollector.collect that holds the resumed value in result and
 * keeps a flags word.
 */
package widget;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class AlertRefreshContinuation extends ContinuationImpl {
    public int flags;
    public Object result;
    public final WidgetConfigCollector owner;

    public AlertRefreshContinuation(WidgetConfigCollector collector, Continuation continuation) {
        super(continuation);
        this.owner = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of flags, then re-enters collect with a null value and this object,
        // returning that call's result even when it is COROUTINE_SUSPENDED.
        this.flags |= Integer.MIN_VALUE;
        return this.owner.collect(null, this);
    }
}
