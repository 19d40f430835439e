/*
 * In-app route model, like APIRoute but with a non-null textColor and non-null maps. It uses
 * insertion-ordered LinkedHashMap for irregularities, service changes and trips, and holds Trip
 * instead of APITrip.
 */
package app.model3

import app.display.DisplayRoute

data class Route(
    val id: String,
    val name: String,
    val color: String,
    val textColor: String,
    val alternateName: String?,
    val status: RouteStatus,
    val delays: Map<Direction, Delay>,
    val serviceIrregularities: LinkedHashMap<Direction, List<ServiceIrregularity>>,
    val serviceChanges: LinkedHashMap<ServiceDirection, List<ServiceChange>>,
    val actualRoutings: Map<Direction, List<List<String>>>,
    val scheduledRoutings: Map<Direction, List<List<String>>>,
    val trips: LinkedHashMap<Direction, List<Trip>>,
    val additionalTripsOnSharedTracks: List<*>
) {
    /**
     * Copies just the five identifying and color fields into a DisplayRoute, dropping status,
     * delays and trip data.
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
