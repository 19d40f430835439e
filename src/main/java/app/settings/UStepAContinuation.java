/*
 * When resumed, stores the result, flags the label and re-enters ScopedOwner.emit with null and
 * itself.
 */
package app.settings;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Resume state for ScopedOwner.emit.
public final class UStepAContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ScopedOwner owner;

    public UStepAContinuation(ScopedOwner owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit is set; the lower bits of label are left as they were.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
