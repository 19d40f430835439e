/*
 * Holds one tracked trip's serializable state: its route, the next stop and its time, transfers,
 * and optional progress details such as remaining stops and arrival flags.
 */
package app.transit

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name replaces the qualified class name as the serialized type identifier; nullable
 * fields default to null and may be absent from input, while all the rest, transfers included, are
 * required.
 */
@Serializable
@SerialName("io.goodservice.theweekendest.notification.TripTrackerPayloadData")
data class TripTrackerPayloadData(
  val routeId: String,
  val routeColor: String,
  val tripId: String,
  val destinationName: String,
  val nextStopId: String,
  val nextStopName: String,
  val nextStopTime: Long,
  val tripCompleteReason: String? = null,
  val transfers: Transfers,
  val accessibility: AccessibilityLevel? = null,
  val remainingStopsCount: Int? = null,
  val endStopName: String? = null,
  val endStopArrivalTime: Long? = null,
  val startStopName: String? = null,
  val startStopArrivalTime: Long? = null,
  val remainingStopsToTerminalCount: Int? = null,
  val isAtFirstStop: Boolean? = null,
  val hasArrived: Boolean? = null,
)
