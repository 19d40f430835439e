package layout

import androidx.compose.ui.Modifier

/** Bridge for the readable name `layout.SpacerBox`: `spacer(composer, modifier)` is Spacer ([L.b_2.c]). */
object SpacerBox {
    @JvmStatic fun spacer(composer: app.tasks.Composer, modifier: Modifier) = L.b_2.c(h0.o.of(composer), modifier)
}
