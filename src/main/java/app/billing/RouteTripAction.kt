/*
 * A two-string callback that passes both strings to NavigationActions.navigateToTrip with the
 * stored client. Every kind value, including unexpected ones, gives the same call.
 */
package app.billing

import navigation.NavigationActions
import t2.B_2

class RouteTripAction(val client: B_2, val kind: Int) : (String, String) -> Unit {

    override fun invoke(p1: String, p2: String) {
        when (kind) {
            0 -> {
                NavigationActions.navigateToTrip(this.client, p1, p2)
            }

            1 -> {
                NavigationActions.navigateToTrip(this.client, p1, p2)
            }

            else -> {
                NavigationActions.navigateToTrip(this.client, p1, p2)
            }
        }
    }
}
