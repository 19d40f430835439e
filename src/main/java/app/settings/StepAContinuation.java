/*
 * When resumed, records the result, flags the label and re-enters emit on the same transform,
 * passing itself as the continuation.
 */
package app.settings;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.map.MapEventTransform;

// Resume state for MapEventTransform.emit.
public final class StepAContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final MapEventTransform transform;

    public StepAContinuation(MapEventTransform transform, Continuation completion) {
        super(completion);
        this.transform = transform;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets only the sign bit. emit then gets null for its value and must read everything it
        // needs from this object.
        this.label |= Integer.MIN_VALUE;
        return this.transform.emit(null, this);
    }
}
