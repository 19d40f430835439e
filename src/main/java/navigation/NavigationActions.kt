package navigation

import androidx.navigation.NavHostController

/**
 * Opens the sheet's station, line and trip destinations (routes.TrainEntry, TrainLines,
 * TrainRoutes) by filling in their route patterns.
 */
object NavigationActions {
    /** The station [stationId]; [line] and [boro] travel along when the caller knows them. */
    fun navigateToStation(navController: NavHostController, stationId: String, line: String?, boro: String?) {
        val query = listOfNotNull(line?.let { "line=$it" }, boro?.let { "boro=$it" })
        navController.navigate("station/$stationId" + if (query.isEmpty()) "" else query.joinToString("&", "?"))
    }

    fun navigateToRoute(navController: NavHostController, routeId: String) {
        navController.navigate("route/$routeId")
    }

    fun navigateToTrip(navController: NavHostController, routeId: String, tripId: String) {
        navController.navigate("route/$routeId/trip/$tripId")
    }
}
