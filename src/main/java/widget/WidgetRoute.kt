/*
 * Serializable widget data for one route: display colors, destination and times.
 */
package widget

import kotlinx.serialization.Serializable

@Serializable
data class WidgetRoute(
    val routeId: String,
    val name: String,
    val color: String,
    val textColor: String,
    val destinationName: String,
    val times: List<WidgetTime>
)
