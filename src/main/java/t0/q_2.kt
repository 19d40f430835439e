package t0

import androidx.compose.ui.Modifier

/**
 * Bridge for the renamed `Modifier.Companion`: the compiled form reads it as `t0.q_2.a` and types it
 * `t0.q_2`, so this object is itself the empty Modifier (every Modifier member delegates to the
 * real companion) and `a` is the object.
 */
object q_2 : Modifier by Modifier {
    @JvmField val a: q_2 = this
}
