/*
 * Wraps another no-argument action. For every kind it calls that action once, discards its result
 * and returns Unit, so kind does not change the behaviour.
 */
package app.route.ui;

import functions.Action0;
import lang.Unit;

public final class DelegatingAction implements Action0 {
    public final int kind;
    public final Action0 delegate;
    public DelegatingAction(Action0 delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // If the delegate throws, the exception propagates and Unit is not returned.
                this.delegate.invoke();
                break;
            case 1:
                this.delegate.invoke();
                break;
            default:
                this.delegate.invoke();
                break;
        }
        return Unit.INSTANCE;
    }
}
