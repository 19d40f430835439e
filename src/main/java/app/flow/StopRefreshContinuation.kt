package app.flow

import app.display.DisplayTrip
import app.settings.NotificationRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.datetime.Clock

/**
 * Keeps the arrival alert just asked for on the phone: the stop, the trip, its route, the minutes
 * before arrival and when it was asked for. RegistrationTokenListener launches it next to the
 * request that registers the alert with the server, which clears these again if it fails.
 */
class StopRefreshContinuation(
    private val repository: NotificationRepository,
    private val trip: DisplayTrip,
    private val stopId: String,
    private val etaToNotify: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        repository.setStopId(stopId)
        repository.setTripId(trip.id)
        repository.setRouteId(trip.route.id)
        repository.setEtaToNotify(etaToNotify)
        repository.setTimestamp(Clock.System.now())
    }
}
