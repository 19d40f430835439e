/*
 * Holds one ComposableLambda built from WidgetTitleContent.LINE_STATUS with a fixed key.
 */
package widget;

import app.compose.ComposableLambda;

public abstract class DefaultStyles {

    public static final ComposableLambda defaultStyle = new ComposableLambda(WidgetTitleContent.LINE_STATUS, false, -1211764669);
}
