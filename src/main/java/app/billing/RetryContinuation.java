/*
 * The continuation object for TransitViewModel.loadStations. When resumed, it stores the result,
 * sets the top bit of label and calls loadStations again, passing itself.
 */
package app.billing;

import app.suspend.Continuation;

public final class RetryContinuation extends Continuation {
    public final TransitViewModel this$0;
    public Object result;
    public int label;

    public RetryContinuation(TransitViewModel transitViewModel, Continuation continuation) {
        super(continuation);
        this.this$0 = transitViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadStations(this);
    }
}
