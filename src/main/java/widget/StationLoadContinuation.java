/*
 * Resumption object for DepartureWidget2.provideGlance. It stores the resumed value in data and
 * keeps a bits word, plus index and savedValue fields that this class never writes.
 */
package widget;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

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
        // The sign bit of bits is set before provideGlance is re-entered with null arguments and
        // this object as its continuation.
        this.bits |= Integer.MIN_VALUE;
        // Whatever load returns, including COROUTINE_SUSPENDED, is passed back
        // to its caller.
        return this.owner.provideGlance(null, null, this);
    }
}
