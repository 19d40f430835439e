package app.model3

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Key of a route's service changes: both directions, or one of them (direction is null for BOTH).
 */
@Serializable
@SerialName("io.goodservice.theweekendest.model.ServiceChangeDirection")
enum class ServiceDirection(val direction: Direction?) {
    @SerialName("both") BOTH(null),
    @SerialName("north") NORTH(Direction.NORTH),
    @SerialName("south") SOUTH(Direction.SOUTH),
}
