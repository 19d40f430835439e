/*
 * Holds one ComposableLambda wrapping LocatingContent.INSTANCE with a fixed key.
 */
package widget;

import app.compose.ComposableLambda;

public abstract class FallbackStyles {

    public static final ComposableLambda fallbackStyle = new ComposableLambda(LocatingContent.INSTANCE, false, 1508853585);
}
