/*
 * A one-string callback: kind 0 navigates to the station with that id, and any other kind
 * navigates to the route with that id. Both then set state to false.
 */
package app.billing

import app.tasks.W_2
import navigation.NavigationActions
import t2.B_2

class ClearStateAction(val client: B_2, val state: W_2<Boolean>, val kind: Int) : (String) -> Unit {

    override fun invoke(p1: String) {
        when (kind) {
            0 -> {
                NavigationActions.navigateToStation(this.client, p1, null, null)
                state.value = false
            }

            else -> {
                NavigationActions.navigateToRoute(this.client, p1)
                state.value = false
            }
        }
    }
}
