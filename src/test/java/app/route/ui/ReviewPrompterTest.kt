package app.route.ui

import app.settings.ReviewPrompter
import java.time.ZoneOffset
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The in-app review asks only an engaged user, active on several days, not yet asked lately. */
class ReviewPrompterTest {
    private val day = 24L * 3_600_000
    private val now = 400 * day

    /** One use on each of [days] days, the first [age] days ago. */
    private fun uses(days: Int, age: Int) = (0 until days).map { now - (age - it) * day }

    private fun ask(uses: List<Long>, lastMillis: Long? = null, lastVersion: String? = null) =
        ReviewPrompter.shouldPrompt(uses, lastMillis, lastVersion, now, ZoneOffset.UTC)

    @Test
    fun fiveDaysOfUseOverAWeekAsk() = assertTrue(ask(uses(5, 8)))

    @Test
    fun noUseOrUseStartedUnderAWeekAgoDoesNotAsk() {
        assertFalse(ask(emptyList()))
        assertFalse(ask(uses(5, 6)))
    }

    @Test
    fun fewerThanFiveDaysDoNotAskHoweverManyUses() = assertFalse(ask(uses(4, 30) + List(10) { now - 27 * day - it }))

    @Test
    fun aUserAskedInThisCampaignOrWithin120DaysIsNotAskedAgain() {
        assertFalse(ask(uses(5, 200), lastMillis = now - 300 * day, lastVersion = "2.2.1"))
        assertFalse(ask(uses(5, 200), lastMillis = now - 119 * day, lastVersion = "2.1.0"))
        assertTrue(ask(uses(5, 200), lastMillis = now - 121 * day, lastVersion = "2.1.0"))
    }
}
