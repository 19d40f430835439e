package app.watch.trip

import kotlin.coroutines.Continuation
import kotlinx.datetime.Instant

/**
 * Combine step of the arrival-alert flow: the five stored fields of the alert, as the
 * notification repository reads them (unset fields are null), become the alert the watch shows,
 * or null while no alert is set.
 */
internal class ObserveNotifications(
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (Any?, Any?, Any?, Any?, Any?) -> ArrivalNotificationState? {
    override suspend fun invoke(tripId: Any?, routeId: Any?, stopId: Any?, etaToNotify: Any?, timestamp: Any?): ArrivalNotificationState? {
        // An alert needs all four of its parts; the time it was set is optional.
        if (tripId == null || routeId == null || stopId == null || etaToNotify == null) return null
        return ArrivalNotificationState(
            tripId as String,
            routeId as String,
            stopId as String,
            etaToNotify as Int,
            (timestamp as Instant?)?.toEpochMilliseconds(),
        )
    }
}
