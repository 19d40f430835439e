package app.transit

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Accessibility of a stop in the trip-tracker payload: normal, or with elevator/escalator outages.
 */
@Serializable
@SerialName("io.goodservice.theweekendest.notification.AccessibilityStatus")
enum class AccessibilityLevel {
    @SerialName("normal") NORMAL,
    @SerialName("outages") OUTAGES,
}
