package h0

import androidx.compose.runtime.Composer

/** Bridge for the renamed `Composer.Companion`: `a` is `Composer.Empty`, the empty-slot marker. */
object k_2 {
    @JvmField val a: Any = Composer.Empty
}
