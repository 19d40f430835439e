/*
 * Serializable widget data: fetch time, nearest flag, stations and an optional error.
 */
package widget

import kotlinx.serialization.Serializable

@Serializable
data class StationWidgetSnapshot(
    val fetchedAtEpochSeconds: Long,
    val isNearest: Boolean,
    val stations: List<WidgetStation>,
    val error: String? = null,
)
