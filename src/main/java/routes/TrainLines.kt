package routes

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavType
import androidx.navigation.navArgument

/** The line destination ("route/<id>"); the line-status links of widgets and the assistant open it. */
object TrainLines {
    const val route = "route/{route_id}"

    val arguments: List<NamedNavArgument> = listOf(navArgument("route_id") { type = NavType.StringType })

    const val uriPattern = "https://www.metro-status.example/trains/{route_id}"
    const val secondUriPattern = "https://www.train-status.example/trains/{route_id}"
}
