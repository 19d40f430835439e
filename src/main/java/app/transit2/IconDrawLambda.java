/*
 * Replays one of two TransitUiKt calls with the stored modifier, boolean and p0.d style, and picks
 * the call by the mode given at construction.
 */
package app.transit2;

import z6.A_2;

public final class IconDrawLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
  public final int mode;
  public final androidx.compose.ui.Modifier source;
  public final boolean outlined;
  public final p0.d style;
  public final int flags;

  /**
   * Note that mode comes last in the parameter list but is stored first.
   */
  public IconDrawLambda(final androidx.compose.ui.Modifier source, final boolean outlined, final p0.d style, final int flags, int mode) {
    this.mode = mode;
    this.source = source;
    this.outlined = outlined;
    this.style = style;
    this.flags = flags;
  }

  @Override
  public final Object invoke(final Object composer, final Object changed) {
    int mode = this.mode;
    h0.o c = (h0.o) composer;
    ((Integer) changed).getClass();
    // Only mode 0 reaches expandToggle; every other value, negative or large, goes to
    // collapsibleContent with the same arguments.
    switch (mode) {
      case 0:
        int updatedFlags = h0.b_2.G(flags | 1);
        TransitUiKt.expandToggle(source, outlined, style, c, updatedFlags);
        break;
      default:
        updatedFlags = h0.b_2.G(flags | 1);
        TransitUiKt.collapsibleContent(source, outlined, style, c, updatedFlags);
        break;
    }
    return A_2.a;
  }
}
