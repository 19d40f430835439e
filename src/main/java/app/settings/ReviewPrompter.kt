/*
 * Decides whether to show the Google Play in-app review and launches it. shouldPrompt is a pure
 * check over transit-view timestamps and the last prompt's time and campaign version.
 * requestReview reads this store and WrappedStats' transfersFlow, runs the check, waits, confirms
 * the activity is still resumed, records the prompt and then launches the review flow.
 * promptState, shared by all callers of this singleton, allows one flow at a time, and once it is
 * PROMPTED every later call in the process returns early.
 */
package app.settings

import android.app.Activity
import android.content.Context
import android.util.Log
import androidx.annotation.VisibleForTesting
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.google.android.play.core.ktx.launchReview
import com.google.android.play.core.ktx.requestReview
import com.google.android.play.core.review.ReviewManagerFactory
import java.time.Instant
import java.time.ZoneId
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first

object ReviewPrompter {

    private val Context.dataStore by preferencesDataStore(name = reviewStoreName)

    private const val reviewStoreName = "review_prompt"
    private val LastPromptMillisKey = longPreferencesKey("last_prompt_millis")

    private const val REVIEW_CAMPAIGN_VERSION = "2.2.1"
    private val LastPromptVersionKey = stringPreferencesKey("last_prompt_version")

    private const val MIN_ACTIVE_DAYS = 5
    /**
     * Seven days in milliseconds: 7 × 86,400,000 = 604,800,000.
     */
    private const val MIN_TRANSIT_AGE_MS = 7L * 24 * 3_600_000
    /**
     * 120 days in milliseconds: 10,368,000,000.
     */
    private const val COOLDOWN_MS = 120L * 24 * 3_600_000

    // Prevents overlapping review flows
    private var promptState = PromptState.IDLE

    /** Returns true only when all conditions are met. Pure function for easy testing. */
    @VisibleForTesting
    fun shouldPrompt(
        transitTimestamps: List<Long>,
        lastPromptMillis: Long?,
        lastPromptVersion: String?,
        now: Long,
        zone: ZoneId = ZoneId.systemDefault()
    ): Boolean {
        // Gate 3: Engaged transit user — enough real interaction over time
        val firstTransitMs = transitTimestamps.firstOrNull() ?: return false
        // The first entry is taken as the start of use, so if it is six days before now the check
        // fails.
        if (now - firstTransitMs < MIN_TRANSIT_AGE_MS) return false

        //  Gate 2: Active on multiple days — not a one-off
        val activeDays = transitTimestamps
            .map { Instant.ofEpochMilli(it).atZone(zone).toLocalDate() }
            .distinct()
        // Views are grouped by calendar date in the given zone, so five views on one day count as
        // one active day.
        if (activeDays.size < MIN_ACTIVE_DAYS) return false

        //  Gate 1: Not already prompted this campaign
        if (
            lastPromptVersion == REVIEW_CAMPAIGN_VERSION ||
            (lastPromptMillis != null && now - lastPromptMillis < COOLDOWN_MS)
        ) {
            // A matching campaign version blocks regardless of elapsed time; a null last prompt
            // time skips the cooldown.
            return false
        }


        return true
    }

    /**
     * Launches the Google Play in-app review flow if this user
     * qualifies. No-op if they don't meet the criteria.
     */
    suspend fun requestReview(
        activity: Activity,
        isResumed: () -> Boolean
    ) {
        if (promptState != PromptState.IDLE) {
            return
        }

        promptState = PromptState.PENDING

        try {
            val prefs = activity.dataStore.data.first()
            val now = System.currentTimeMillis()
            // Entries that do not parse as a Long are dropped.
            val transitTimestamps = WrappedStats(activity)
                .transfersFlow
                .first()
                .mapNotNull { event -> event.toLongOrNull() }

            val shouldPrompt = shouldPrompt(
                transitTimestamps = transitTimestamps,
                lastPromptMillis = prefs[LastPromptMillisKey],
                lastPromptVersion = prefs[LastPromptVersionKey],
                now = now
            )

            if (!shouldPrompt) {
                return
            }

            // After the two-second wait the activity may have left the foreground, so isResumed is
            // checked again.
            delay(2000)

            if (!isResumed()) {
                return
            }

            val manager = ReviewManagerFactory.create(activity)
            val reviewInfo = manager.requestReview()
            if (!isResumed()) {
                return
            }

            // Set before the store write so the finally block keeps it; a failing write or launch
            // still leaves PROMPTED.
            promptState = PromptState.PROMPTED
            activity.dataStore.edit {
                it[LastPromptMillisKey] = System.currentTimeMillis()
                it[LastPromptVersionKey] = REVIEW_CAMPAIGN_VERSION
            }

            manager.launchReview(activity, reviewInfo)
        } catch (e: Exception) {
            // Cancellation is rethrown so the calling coroutine still stops.
            if (e is CancellationException) throw e
            Log.w("ReviewPrompter", "In-app review unavailable", e)
        } finally {
            // Only PENDING is reset, so early returns free the guard but a prompted state stays.
            if (promptState == PromptState.PENDING) {
                promptState = PromptState.IDLE
            }
        }
    }
}
