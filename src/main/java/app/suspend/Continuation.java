package app.suspend;

/**
 * Bridge for the renamed kotlin.coroutines.jvm.internal.ContinuationImpl: the base of the
 * compiled resume states of suspend functions.
 */
public abstract class Continuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Continuation(kotlin.coroutines.Continuation<Object> completion) {
        super(completion);
    }
}
