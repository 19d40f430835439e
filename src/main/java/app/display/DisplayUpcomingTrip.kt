package app.display

import app.settings.ReminderTimeBasis
import java.time.format.DateTimeFormatter
import kotlin.math.roundToInt
import kotlin.time.DurationUnit
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toJavaLocalDateTime
import kotlinx.datetime.toLocalDateTime

data class DisplayUpcomingTrip(
    val tripId: String,
    val isAssigned: Boolean,
    val isDelayed: Boolean,
    val departureTime: Instant,
) {
    /**
     * @param addTildeForApprox Whether to add a tilde for approximate delay (since the trip
     *   departing, with the trip's assigned time, or without a tilde for the scheduled time,
     *   where trip assignment is irrelevant.
     * @param etaFormat Whether to display the time in relative or absolute terms
     */
    fun formatEta(
        addTildeForApprox: Boolean,
        etaFormat: ReminderTimeBasis,
    ): String {
        // Delay wins over both formats and the tilde.
        if (isDelayed) {
            return "Delay"
        } else if (etaFormat == ReminderTimeBasis.RELATIVE) {
            val diff = (departureTime - Clock.System.now()).toLong(DurationUnit.SECONDS)
            // Past departures clamp to zero, so minutes never go negative; 150 s gives "3 min"
            // (2.5 rounds up).
            val diffClamped = if (diff < 0) 0L else diff
            val minutesInt = (diffClamped / 60.0)
            val minutesString = minutesInt.roundToInt().toString() + " min"
            // Unassigned trips always get the tilde, even when addTildeForApprox is false.
            if (addTildeForApprox || !isAssigned) {
                return "~$minutesString"
            } else {
                // Under 30 s would round to "0 min", so "Now" is shown instead.
                if (diffClamped < 30) {
                    return "Now"
                } else {
                    return minutesString
                }
            }
        } else {
            // Past departures show the current time, formatted in New York time.
            val time = departureTime.coerceAtLeast(Clock.System.now())
            val timeFormatter =
                DateTimeFormatter
                    .ofPattern("h:mm a")
            val timeString =
                timeFormatter
                    .format(time.toLocalDateTime(TimeZone.of("America/New_York")).toJavaLocalDateTime())
            return if (addTildeForApprox || !isAssigned) {
                "~$timeString"
            } else {
                timeString
            }
        }
    }

    /**
     * As an example, this function computes the "+8 min" text for a stop time.
     *
     * @param currentTripId The trip ID of the trip that the user is riding.
     * @param addTildeForApprox Whether to add a tilde for approximate delay (since the trip
     *   departing, with the trip's assigned time, or without a tilde for the scheduled time,
     *   where trip assignment is irrelevant.
     */
    fun describeStopTime(
        stopTime: Instant,
        currentTripId: String,
        addTildeForApprox: Boolean,
    ): String {
        // The rider's own trip is labelled "You" before the delay check.
        if (currentTripId == tripId) {
            return "You"
        } else if (isDelayed) {
            return "Delay"
        } else {
            // Measured from stopTime, not now; 450 s after the stop gives "+8 min" (7.5 rounds
            // up).
            val diffSeconds = (departureTime - stopTime).toLong(DurationUnit.SECONDS)
            val diffSecondsClamped = if (diffSeconds < 0) 0L else diffSeconds
            val diffMinutesString = (diffSecondsClamped / 60.0).roundToInt()
            return if (addTildeForApprox || !isAssigned) {
                "+~$diffMinutesString min"
            } else {
                "+$diffMinutesString min"
            }
        }
    }
}
