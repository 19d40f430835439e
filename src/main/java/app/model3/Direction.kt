package app.model3

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Travel direction of a train or routing, as the server names it ("north", "south"). rank orders
 * directions in accessibility lists, north first.
 */
@Serializable
@SerialName("io.goodservice.theweekendest.model.Direction")
enum class Direction(val rank: Int) {
    @SerialName("north") NORTH(0),
    @SerialName("south") SOUTH(1),
}
