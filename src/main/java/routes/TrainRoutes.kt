/*
 * Describes the trip destination: its route pattern, two required string arguments, and two
 * deep-link patterns that carry the same route and trip ids into it.
 */
package routes

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavType
import androidx.navigation.navArgument

/** The trip destination ("route/<route id>/trip/<trip id>"); the trip share links open it. */
object TrainRoutes {
    /**
     * NavigationActions.navigateToTrip fills this pattern, so its placeholders must keep the
     * argument names below.
     */
    const val route = "route/{route_id}/trip/{trip_id}"

    val arguments: List<NamedNavArgument> = listOf(
        navArgument("route_id") { type = NavType.StringType },
        navArgument("trip_id") { type = NavType.StringType },
    )

    const val uriPattern = "https://www.transitapp.example/trains/{route_id}/{trip_id}"
    const val secondUriPattern = "https://www.app.example/trains/{route_id}/{trip_id}"
}
