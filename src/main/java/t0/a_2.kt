package t0

import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize

/** Bridge for the renamed `ComposedModifierKt`: `c` is `Composer.materialize(modifier)` (what Layout does before it emits the node). */
object a_2 {
    @JvmStatic fun c(composer: h0.o, modifier: Modifier): Modifier = composer.real.materialize(modifier)
}
