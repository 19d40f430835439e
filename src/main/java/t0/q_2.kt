package t0

import androidx.compose.ui.Modifier

/** Bridge for the renamed `Modifier.Companion`: `a` is the empty Modifier. */
object q_2 {
    @JvmField val a: Modifier = Modifier
}
