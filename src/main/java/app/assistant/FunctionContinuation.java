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
        this.result = value;
        // set the high bit of the state
        this.state |= Integer.MIN_VALUE;
        // The invoker suspends only in its dispatch, whose value is the invoker's result, so
        // resuming hands that value on rather than calling the invoker again.
        kotlin.ResultKt.throwOnFailure(value);
        return value;
    }
}
