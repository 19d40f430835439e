/*
 * A one-string click callback over the stored client: kind 0 navigates to the station with that id
 * and no extra arguments. Kinds 1, 2 and 3, and any other value, all navigate to the route with
 * that id.
 */
package app.billing

import navigation.NavigationActions
import t2.B_2

class StationClickAction(val client: B_2, val kind: Int) : (String) -> Unit {

    override fun invoke(p1: String) {
        when (kind) {
            0 -> {
                NavigationActions.navigateToStation(this.client, p1, null, null)
            }

            1 -> {
                NavigationActions.navigateToRoute(this.client, p1)
            }

            2 -> {
                NavigationActions.navigateToRoute(this.client, p1)
            }

            3 -> {
                NavigationActions.navigateToRoute(this.client, p1)
            }

            else -> {
                NavigationActions.navigateToRoute(this.client, p1)
            }
        }
    }
}
