package actions

import androidx.compose.runtime.MutableState

/** The map legend's Close: sets the Boolean state that shows the legend to false. */
class StateActionLambda(val state: MutableState<*>, val kind: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (state as MutableState<Boolean>).value = false
    }
}
