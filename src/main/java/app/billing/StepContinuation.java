/*
 * The continuation object for TransitViewModel.checkAppVersion. On resume, it keeps the result in
 * value, sets the top bit of label and re-enters checkAppVersion, passing itself.
 */
package app.billing;

import app.suspend.Continuation;

public final class StepContinuation extends Continuation {
    public final TransitViewModel this$0;
    public int label;
    public Object value;

    public StepContinuation(TransitViewModel transitViewModel, Continuation continuation) {
        super(continuation);
        this.this$0 = transitViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.checkAppVersion(this);
    }
}
