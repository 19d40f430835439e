/*
 * Serializable trip entry whose diff becomes label minutes divided by 60; the three flags default
 * to false.
 */
package app.transit

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("io.goodservice.theweekendest.notification.TransferTrip")
data class TransferTrip(
  val diff : Int,
  val isCurrentTrip : Boolean? = false,
  val isDelayed : Boolean? = false,
  val isUnassigned : Boolean? = false
)
