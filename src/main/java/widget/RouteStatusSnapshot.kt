/*
 * Serializable widget state for one route, holding its fetch time, colors, status name and notice
 * sections.
 */
package widget

import kotlinx.serialization.Serializable

@Serializable
data class RouteStatusSnapshot(
  val fetchedAtEpochSeconds: Long,
  val routeId: String,
  val name: String,
  val color: String,
  val textColor: String,
  val alternateName: String?,
  val statusName: String,
  val notices: List<WidgetNoticeSection>,
  val error: String? = null,
)
