/*
 * Groups north and south stop sets, routes passed and two flags.
 */
package app.model3

data class StopPattern(
    val northStops: Set<String>,
    val southStops: Set<String>,
    val routesPassed: Set<String>,
    val isDestination: Boolean,
    val isTransferStation: Boolean,
)
