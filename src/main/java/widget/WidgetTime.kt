/*
 * Serializable departure entry: epoch seconds plus delay and assignment flags, under a fixed
 * serial name.
 */
package widget

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("io.goodservice.theweekendest.widget.WidgetTime")
data class WidgetTime(
    val epochSeconds: Long,
    val isDelayed: Boolean,
    val isAssigned: Boolean
)
