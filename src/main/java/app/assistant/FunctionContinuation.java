package app.assistant;

import invocation.InvocationException;

import suspension.Continuation;

public final class FunctionContinuation extends Continuation {
    public final SubwayAppFunctionInvoker owner;

    public Object result;
    public int state;

    public FunctionContinuation(SubwayAppFunctionInvoker owner, coroutines.Continuation continuation) {
        this.owner = owner;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object value) throws InvocationException {
        // The value is stored here before the call, since only this continuation reaches the
        // invoker.
        this.result = value;
        // set the high bit of the state
        this.state |= Integer.MIN_VALUE;
        return owner.unsafeInvoke(null, null, null, this);
    }
}
