package app.assistant;

import functions.FunctionInvokeException;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FunctionContinuation extends ContinuationImpl {
    public final SubwayAppFunctionInvoker owner;

    public Object result;
    public int state;

    public FunctionContinuation(SubwayAppFunctionInvoker owner, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) throws FunctionInvokeException {
        // The value is stored here before the call, since only this continuation reaches the
        // invoker.
        this.result = value;
        // set the high bit of the state
        this.state |= Integer.MIN_VALUE;
        return owner.unsafeInvoke(null, null, null, this);
    }
}
