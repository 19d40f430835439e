package app.billing;

import app.suspend.Continuation;

public final class SetupContinuation extends Continuation {
    public final TransitViewModel this$0;
    public int label;
    public Object value;

    public SetupContinuation(TransitViewModel transitViewModel, Continuation continuation) {
        super(continuation);
        this.this$0 = transitViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // The top bit of label is set before re-entering loadServerAlert with this object and the
        // stored value.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadServerAlert(this);
    }
}
