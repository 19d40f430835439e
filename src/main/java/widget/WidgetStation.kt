/*
 * Serializable widget data for one station: names, status flags, optional direction headers and
 * its north and south route lists.
 */
package widget

import kotlinx.serialization.Serializable

@Serializable
data class WidgetStation(
    val id: String,
    val name: String,
    val secondaryName: String?,
    val isAccessible: Boolean,
    val hasElevatorOutage: Boolean,
    val isStarred: Boolean,
    val hasDelays: Boolean,
    val hasServiceChanges: Boolean,
    val hasMtaAlerts: Boolean,
    val northHeader: String?,
    val southHeader: String?,
    val north: List<WidgetRoute>,
    val south: List<WidgetRoute>
)
