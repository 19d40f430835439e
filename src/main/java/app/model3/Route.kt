package app.model3

import app.display.DisplayRoute

data class Route(
    val id: String,
    val name: String,
    val color: String,
    val textColor: String,
    val alternateName: String?,
    val status: RouteStatus,
    val delays: Map<*, *>,
    val serviceIrregularities: LinkedHashMap<*, *>,
    val serviceChanges: LinkedHashMap<*, *>,
    val actualRoutings: Map<*, *>,
    val scheduledRoutings: Map<*, *>,
    val trips: LinkedHashMap<*, *>,
    val additionalTripsOnSharedTracks: List<*>
) {
    /**
     * Only the display fields are carried over; delays, routings, trips and service changes are
     * left out of the summary.
     */
    fun toSummary(): DisplayRoute {
        return DisplayRoute(
            id = id,
            name = name,
            color = color,
            textColor = textColor,
            alternateName = alternateName,
        )
    }
}
