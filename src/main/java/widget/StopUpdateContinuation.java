/*
 * Resumption object for LocationFinder.findLocation that stores the resumed value in data; the
 * result field is never written here.
 */
package widget;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StopUpdateContinuation extends ContinuationImpl {

    public final LocationFinder owner;
    public Object result;
    public Object data;
    public int flags;

    public StopUpdateContinuation(LocationFinder locationFinder, ContinuationImpl continuation) {
        super(continuation);
        this.owner = locationFinder;
    }

    @Override
    public final Object invokeSuspend(Object data) {
        this.data = data;
        // Sets the sign bit of flags, then re-enters findLocation with a null first argument and
        // itself.
        this.flags |= Integer.MIN_VALUE;
        return this.owner.findLocation(null, this);
    }
}
