/*
 * Resumption object for WidgetRepository.loadNearestFix that holds the resumed value in result.
 */
package widget;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WidgetRepoContinuation extends ContinuationImpl {
    public int flags;
    public Object result;
    public final WidgetRepository owner;

    public WidgetRepoContinuation(WidgetRepository repoObj, ContinuationImpl completion) {
        super(completion);
        this.owner = repoObj;
    }

    @Override
    public final Object invokeSuspend(Object res) {
        this.result = res;
        // The sign bit of flags is set before loadNearestFix is re-entered with this object.
        this.flags |= Integer.MIN_VALUE;
        return this.owner.loadNearestFix(this);
    }
}
