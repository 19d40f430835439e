package app.route.ui

import androidx.compose.runtime.MutableState

/** An action on a Boolean state it holds; kind 21 closes a menu (its open state becomes false). */
class ItemAction(private val state: MutableState<*>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        @Suppress("UNCHECKED_CAST")
        (state as MutableState<Boolean>).value = false
    }
}
