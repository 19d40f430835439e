package mta.subway

/**
 * The routes whose northbound and whose southbound routings pass one stop.
 */
data class StopRouteDirections(val northRouteIds: Set<String>, val southRouteIds: Set<String>)
