/*
 * Resumption object for WidgetUpdateWorker.findNearestLocation that stores the resumed value in
 * data. lastUpdated and result are never written here.
 */
package widget;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import io.goodservice.theweekendest.widget.WidgetUpdateWorker;

public final class WidgetUpdateContinuation2 extends ContinuationImpl {
    public int flags;
    public long lastUpdated;
    public final WidgetUpdateWorker worker;
    public Object result;
    public Object data;

    public WidgetUpdateContinuation2(WidgetUpdateWorker updateWorker, ContinuationImpl continuation) {
        super(continuation);
        this.worker = updateWorker;
    }

    @Override
    public final Object invokeSuspend(Object data) {
        this.data = data;
        // Sets the sign bit of flags, then re-enters findNearestLocation with two nulls, 0L and
        // this object.
        this.flags |= Integer.MIN_VALUE;
        return this.worker.findNearestLocation(null, null, 0L, this);
    }
}
