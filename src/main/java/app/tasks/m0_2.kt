package app.tasks

import androidx.compose.runtime.ScopeUpdateScope

/**
 * Bridge for the renamed `RecomposeScopeImpl` as the compiled form uses it after `endRestartGroup()`:
 * it assigns the restart lambda, `scope.d = { composer, changed -> ... }` (readable name `block`).
 * The lambda receives the composer as an [h0.o].
 */
class m0_2(private val real: ScopeUpdateScope) {
    var d: ((h0.o, Int) -> Any?)? = null
        set(value) {
            field = value
            if (value != null) real.updateScope { c, changed -> value(h0.o(c), changed) }
        }

    var block: ((h0.o, Int) -> Any?)?
        get() = d
        set(value) {
            d = value
        }
}
