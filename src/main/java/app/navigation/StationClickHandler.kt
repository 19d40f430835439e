/*
 * Forwards a station click to NavigationActions.navigateToStation, passing the navigator and the
 * three invocation arguments as station id, line and boro. Every kind value, including unlisted
 * ones, makes this same call.
 */
package app.navigation

import navigation.NavigationActions
import t2.B_2

class StationClickHandler(val navigator: B_2, val kind: Int) :
    (Any?, Any?, Any?) -> Any? {
    override fun invoke(p0: Any?, p1: Any?, p2: Any?): Any? {
        // A null or non-String first argument throws here, while the line and boro may be null.
        val stationId = p0 as String
        val stationLine = p1 as String?
        val boro = p2 as String?
        when (kind) {
            0 -> {
                NavigationActions.navigateToStation(navigator, stationId, stationLine, boro)
            }

            1 -> {
                NavigationActions.navigateToStation(navigator, stationId, stationLine, boro)
            }

            2 -> {
                NavigationActions.navigateToStation(navigator, stationId, stationLine, boro)
            }

            else -> NavigationActions.navigateToStation(navigator, stationId, stationLine, boro)
        }
        return Unit
    }
}
