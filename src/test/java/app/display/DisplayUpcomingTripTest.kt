/*
 * Tests DisplayUpcomingTrip's ETA texts. Trips depart some seconds from the real clock or at fixed
 * instants, and the tests check relative minutes, New York clock time, and offsets from a followed
 * trip's stop time.
 */
package app.display

import app.settings.ReminderTimeBasis
import kotlin.time.Duration.Companion.seconds
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import org.junit.Assert.assertEquals
import org.junit.Test

/** The ETA texts of a station's trains: minutes from now, or New York clock time. */
class DisplayUpcomingTripTest {
    /**
     * Departures are offset from the current clock, so the chosen offsets stay away from rounding
     * boundaries.
     */
    private fun inSeconds(seconds: Int, assigned: Boolean = true, delayed: Boolean = false) =
        DisplayUpcomingTrip("t", assigned, delayed, Clock.System.now() + seconds.seconds)

    private fun minutes(trip: DisplayUpcomingTrip) = trip.formatEta(false, ReminderTimeBasis.RELATIVE)

    @Test
    fun anAssignedTrainUnderHalfAMinuteAwayIsNowAndLaterOnesAreRoundedMinutes() {
        assertEquals("Now", minutes(inSeconds(10)))
        // A departure 90 s in the past still reads Now.
        assertEquals("Now", minutes(inSeconds(-90)))
        // 160 s is about 2.67 minutes, rounded to 3.
        assertEquals("3 min", minutes(inSeconds(160)))
    }

    @Test
    fun anUnassignedTrainIsApproximateEvenWhenDue() {
        // A due train that is unassigned gives "~0 min" rather than Now.
        assertEquals("~0 min", minutes(inSeconds(10, assigned = false)))
        assertEquals("~3 min", minutes(inSeconds(160, assigned = false)))
    }

    @Test
    fun aDelayedTrainSaysDelayInEitherFormat() {
        assertEquals("Delay", minutes(inSeconds(160, delayed = true)))
        assertEquals("Delay", inSeconds(160, delayed = true).formatEta(false, ReminderTimeBasis.ABSOLUTE))
    }

    @Test
    fun clockTimeIsNewYorkTimeWithATildeWhenUnassigned() {
        val departure = Instant.parse("2030-01-15T17:05:00Z")
        // 17:05 UTC in January is 12:05 PM in New York, which is five hours behind under standard
        // time.
        assertEquals("12:05 PM", DisplayUpcomingTrip("t", true, false, departure).formatEta(false, ReminderTimeBasis.ABSOLUTE))
        assertEquals("~12:05 PM", DisplayUpcomingTrip("t", false, false, departure).formatEta(false, ReminderTimeBasis.ABSOLUTE))
    }

    @Test
    fun fromAFollowedTripsTimeTheTripItselfIsYouAndOthersAreMinutesLater() {
        val stopTime = Instant.parse("2030-01-15T17:00:00Z")
        val later = DisplayUpcomingTrip("t", true, false, stopTime + 450.seconds)
        assertEquals("You", later.describeStopTime(stopTime, "t", false))
        // 450 s is 7.5 minutes, shown as +8. A trip whose id differs from the followed one gets an
        // offset; the same id gives "You".
        assertEquals("+8 min", later.describeStopTime(stopTime, "other", false))
        assertEquals("+~8 min", later.copy(isAssigned = false).describeStopTime(stopTime, "other", false))
    }
}
