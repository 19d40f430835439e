package app.route.ui

import androidx.compose.runtime.MutableState

/**
 * Sets a Boolean state on; kind 19 is the what's-new sheet's offer button, which opens the
 * subscription offer ([state] shows it).
 */
class StateUpdateAction(private val state: MutableState<*>, private val kind: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (state as MutableState<Boolean>).value = true
    }
}
