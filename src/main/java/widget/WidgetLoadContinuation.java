/*
 * Resumption object for WidgetRepository.loadWidgetSetting that holds the resumed value in result;
 * savedValue is never written here.
 */
package widget;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WidgetLoadContinuation extends ContinuationImpl {
    public int savedValue;
    public int flags;
    public Object result;
    public final WidgetRepository widgetRepository;

    public WidgetLoadContinuation(WidgetRepository widgetRepository, ContinuationImpl continuation) {
        super(continuation);
        this.widgetRepository = widgetRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of flags, then re-enters loadWidgetSetting with 0 and this object,
        // returning what it returns.
        this.flags |= Integer.MIN_VALUE;
        return this.widgetRepository.loadWidgetSetting(0, this);
    }
}
