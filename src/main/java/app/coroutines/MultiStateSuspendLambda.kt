package app.coroutines

import android.content.Context
import app.map.state.MapEventTask
import app.settings.TripTrackerRepository
import app.watch.trip.ArrivalNotificationState
import app.watch.trip.NotificationAuthorization
import app.watch.trip.PhoneState
import app.watch.trip.PhoneStateCopier
import app.watch.trip.WatchSyncStore
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/**
 * The phone-state publisher that NotificationSetup launches: it combines the mirrored settings,
 * the paid flag, the tracked trip, the arrival alert and the notification authorization into one
 * phone state, and publishes each new state to the watch (MapEventTask kind 6).
 */
internal class MultiStateSuspendLambda(
    private val settings: Flow<PhoneState>,
    private val watchSyncStore: WatchSyncStore,
    private val context: Context,
    private val notification: Flow<ArrivalNotificationState?>,
    private val authorization: Flow<NotificationAuthorization>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val copier = PhoneStateCopier()
        combine(
            settings,
            watchSyncStore.hasPremiumAccess,
            TripTrackerRepository(context).tripIdFlow,
            notification,
            authorization,
        ) { state, hasPremiumAccess, trackedTripId, alert, authorizationStatus ->
            copier(state, hasPremiumAccess, trackedTripId as String?, alert, authorizationStatus)
        }.collect(MapEventTask(6, context))
    }
}
