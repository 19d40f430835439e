package app.routes

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Brings the station search's results back to their first row. Kind 3 runs after the search is
 * closed and kind 4 after its query is cleared or changed (SearchAction, SearchQueryAction), so the
 * results start at the top.
 * completion stands where the compiled form passes a continuation; it is always null.
 */
class ScrollJob(
    private val controller: ItemScroller,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Both kinds scroll alike; kind only tells which action launched the job.
        controller.scrollToItem(0)
    }
}
