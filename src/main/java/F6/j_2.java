package F6;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Bridge for the renamed {@code SuspendLambda} (the base of compiled suspend lambdas): a stdlib
 * internal, so the bridge is Java and the compiled-form subclasses extend it.
 */
public abstract class j_2 extends SuspendLambda {
    public j_2(int arity, Continuation<Object> completion) {
        super(arity, completion);
    }
}
