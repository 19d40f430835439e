package schedule

import app.model3.Station
import app.model3.Direction
import app.model3.Route

/** A line's stops in the order its trains call at them going [direction]. */
data class LineDetails(val routeId: String, val direction: Direction, val stops: List<Station>) {
    companion object {
        /**
         * The stops of [route] going [direction]: its longest routing that way (the first of equal
         * ones), as the server runs it now, keeping the stops [station] knows.
         */
        fun of(route: Route, direction: Direction, station: (String) -> Station?): LineDetails {
            val routing = route.actualRoutings[direction].orEmpty().maxByOrNull { it.size }.orEmpty()
            return LineDetails(route.id, direction, routing.mapNotNull(station))
        }
    }
}
