/*
 * Builds one shared holder at class load, wrapping a cached content body with false and a fixed
 * integer.
 */
package app.route.ui;

import app.runtime.ComposableLambdaHolder;

public abstract class ComposableCacheHolder {
    static {
        final ContentScope scope = ContentScope.CACHED_BODY;
        cachedLambda1 = new ComposableLambdaHolder(scope, false, 1860685532);
    }

    public static final ComposableLambdaHolder cachedLambda1;
}
