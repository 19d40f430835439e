/*
 * Returns the same stored int, boxed as an Integer, on every invoke.
 */
package app.route.ui;

import functions.Action0;

public final class IntProvider implements Action0 {
    public final int value;

    public IntProvider(int i) {
        this.value = i;
    }

    @Override // functions.Action0
    public final Object invoke() {
        return Integer.valueOf(this.value);
    }
}
