/*
 * A callback taking an id and two optional strings. Kind 0 casts target to B_2 and navigates to
 * the station, and any other kind casts target to a three-argument function and calls it. Both
 * then set state to false, and a target of the wrong type throws ClassCastException.
 */
package app.billing

import app.tasks.W_2
import navigation.NavigationActions
import t2.B_2

class StationAction(val target: Any, val state: W_2<Boolean>, val kind: Int) : (String, String?, String?) -> Unit {

    override fun invoke(p1: String, p2: String?, p3: String?) {
        when (kind) {
            0 -> {
                NavigationActions.navigateToStation(target as B_2, p1, p2, p3)
                state.value = false
            }

            else -> {
                @Suppress("UNCHECKED_CAST")
                (target as (String, String?, String?) -> Any?).invoke(p1, p2, p3)
                state.value = false
            }
        }
    }
}
