package app.model3

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Direction label of a departure: north or south, or east or west for the lines that run across.
 */
@Serializable
@SerialName("io.goodservice.theweekendest.model.RouteTransferDirection")
enum class RouteTransferDirection {
    @SerialName("north") NORTH,
    @SerialName("south") SOUTH,
    @SerialName("east") EAST,
    @SerialName("west") WEST,
}
