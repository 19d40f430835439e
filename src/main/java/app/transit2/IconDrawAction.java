/*
 * Stores the arguments of one TransitUiKt.connectionModeIcon call and replays that call each time
 * invoke receives a composer and an Integer, returning A_2.a.
 */
package app.transit2;

import app.model3.TransferMode;
import z6.A_2;

public final class IconDrawAction implements kotlin.jvm.functions.Function2<Object, Object, Object> {
  public final TransferMode provider;
  public final androidx.compose.ui.Modifier source;
  public final int flags;
  public final int index;

  public IconDrawAction(final TransferMode provider, final androidx.compose.ui.Modifier source, final int flags, final int index) {
    this.provider = provider;
    this.source = source;
    this.flags = flags;
    this.index = index;
  }

  @Override
  public final Object invoke(final Object composer, final Object changed) {
    h0.o c = (h0.o)composer;
    ((Integer) changed).getClass();
    // Bit 1 is always forced on before the stored flags pass through h0.b_2.G, and the changed
    // argument is only cast-checked, never read.
    int updatedFlags = h0.b_2.G(flags | 1);
    TransitUiKt.connectionModeIcon(provider, source, c, updatedFlags, index);
    return A_2.a;
  }
}
