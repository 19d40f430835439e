/*
 * Serializable record of one route's upcoming transfer trips under a fixed serial name; the
 * direction override defaults to null.
 */
package app.transit

import app.model3.RouteTransferDirection
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("io.goodservice.theweekendest.notification.RouteTransfer")
data class RouteTransfer(
  val routeId : String,
  val directionOverride : RouteTransferDirection? = null,
  val nextTrips : List<TransferTrip>
)
