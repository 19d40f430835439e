package app.model3

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Service status of a route as the server sends it; label is that same text, shown on screens and
 * widgets.
 */
@Serializable
@SerialName("io.goodservice.theweekendest.model.RouteStatus")
enum class RouteStatus(val label: String) {
    @SerialName("Delay") DELAY("Delay"),
    @SerialName("No Service") NO_SERVICE("No Service"),
    @SerialName("Service Change") SERVICE_CHANGE("Service Change"),
    @SerialName("Slow") SLOW("Slow"),
    @SerialName("Not Good") NOT_GOOD("Not Good"),
    @SerialName("Good Service") GOOD_SERVICE("Good Service"),
    @SerialName("Not Scheduled") NOT_SCHEDULED("Not Scheduled"),
    @SerialName("No Data") NO_DATA("No Data"),
    @SerialName("Partial Service") PARTIAL_SERVICE("Partial Service"),
}
