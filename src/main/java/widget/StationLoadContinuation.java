package widget;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class StationLoadContinuation extends ContinuationImpl {
    public final DepartureWidget2 owner;
    public Object data;
    public int bits;
    public WidgetRepository index;
    public int savedValue;


    public StationLoadContinuation(DepartureWidget2 departureWidget, ContinuationImpl continuation) {
        super(continuation);
        this.owner = departureWidget;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.data = obj;
        this.bits |= Integer.MIN_VALUE;
        // Whatever load returns is discarded, and this method always reports COROUTINE_SUSPENDED
        // to its caller.
        this.owner.provideGlance(null, null, this);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
