/*
 * Builds one shared holder at class load, wrapping the menu-sheet close-dialog body with false and
 * a fixed integer.
 */
package app.route.ui;

import app.runtime.ComposableLambdaHolder;

public abstract class ComposableCacheTwo {
    static {
        final MenuSheetContent menuSheetContent = MenuSheetContent.CLOSE_DIALOG;
        cachedLambda1 = new ComposableLambdaHolder(menuSheetContent, false, -1000013452);
    }

    public static final ComposableLambdaHolder cachedLambda1;
}
