/*
 * Serializable pair of RouteTransfer lists, one for north and one for south.
 */
package app.transit

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("io.goodservice.theweekendest.notification.Transfers")
data class Transfers(
  val north : List<RouteTransfer>,
  val south : List<RouteTransfer>
)
