package ui

import androidx.compose.ui.Modifier

/** Bridge for the readable name `ui.ModifierMaterializer`: `materialize(composer, modifier)` is [t0.a_2.c]. */
object ModifierMaterializer {
    @JvmStatic fun materialize(composer: app.tasks.Composer, modifier: Modifier): Modifier = t0.a_2.c(h0.o.of(composer), modifier)
}
