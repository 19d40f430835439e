/*
 * Serializable titled group of notice texts shown in the widget.
 */
package widget

import kotlinx.serialization.Serializable

@Serializable
data class WidgetNoticeSection(
  val title: String,
  val texts: List<String>,
)
