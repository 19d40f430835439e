package routes

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavType
import androidx.navigation.navArgument

/**
 * The station destination ("station/<id>", optionally with the line and borough it was opened
 * from) and the line-status list beside it. Station links of the share menu open it.
 */
object TrainEntry {
    const val route = "station/{station_id}?line={line}&boro={boro}"

    val arguments: List<NamedNavArgument> = listOf(
        navArgument("station_id") { type = NavType.StringType },
        navArgument("line") { type = NavType.StringType; nullable = true },
        navArgument("boro") { type = NavType.StringType; nullable = true },
    )

    const val uriPattern = "https://www.transit-app.example/stations/{station_id}"
    const val secondUriPattern = "https://www.transit.example/stations/{station_id}"

    // Named apart from "station..." and "route...", which the map reads as a selection to focus.
    const val listRoute = "line-status"

    val listArguments: List<NamedNavArgument> = emptyList()
}
