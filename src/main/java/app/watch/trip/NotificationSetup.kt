/*
 * Combines notification permission state, tracked-trip notification fields and user settings into
 * one coroutine on a shared IO scope, and classifies the current notification authorization.
 * initialize builds three combined flows and hands them, with the watch sync store and context, to
 * a single launched MultiStateSuspendLambda. onLaunch bumps requestCount so the authorization flow
 * re-emits, and starts NotificationInitializer when the system reports notifications enabled.
 * authorizationStatus maps system state to NotificationAuthorization, and
 * ensureNotificationPermission edits the watch data store only when that result is NOT_DETERMINED.
 */
package app.watch.trip

import android.content.Context
import android.content.ContextWrapper
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.datastore.preferences.core.edit
import app.coroutines.MultiStateSuspendLambda
import app.settings.NotificationRepository
import app.settings.SettingsStore
import app.watch.prefs.RowUpdateContinuation
import app.watch.sync.NotificationInitializer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

object NotificationSetup {
    /**
     * Guards initialize so that only the first call builds flows and launches the collector; every
     * later call returns at once.
     */
    private var initialized = false
    private val scope = CoroutineScope(d7.B_2.e() + Dispatchers.IO)
    /**
     * Starts at 0 and exists only to emit a new value on each onLaunch.
     */
    private val requestCount = MutableStateFlow(0)

    fun onLaunch(context: Context) {
        val appContext = context.applicationContext
        // Each new value makes the combined authorization flow recompute
        requestCount.value = requestCount.value + 1
        // When notifications are disabled, the counter bump is the only effect of this call.
        val enabled = NotificationManagerCompat.from(appContext).areNotificationsEnabled()
        if (enabled) {
            scope.launch(block = NotificationInitializer(appContext, null, 1))
        }
    }

    fun initialize(wrapper: ContextWrapper) {
        if (initialized) return
        initialized = true

        val appContext = wrapper.applicationContext
        val settingsStore = SettingsStore(appContext)
        val watchSyncStore = WatchSyncStore(appContext)

        // Re-emits whenever the launch counter or the stored permission-requested flag changes;
        // UpdateContinuation computes each combined value from both.
        val authorizationFlow = combine(requestCount, watchSyncStore.notificationPermissionRequested, UpdateContinuation(appContext, null))
        val notificationRepository = NotificationRepository(appContext)
        val notificationFlow = combine(notificationRepository.tripIdFlow, notificationRepository.routeIdFlow, notificationRepository.stopIdFlow, notificationRepository.etaToNotifyFlow, notificationRepository.timestampFlow, ObserveNotifications(null))
        val settingsFlow = combine(settingsStore.starredStationsFlow, settingsStore.etaTimeFormatFlow, settingsStore.showAccessibleStationsOnlyFlow, settingsStore.showMtaAlertsFlow, ObserveSettings(5, null))

        scope.launch(block = MultiStateSuspendLambda(settingsFlow, watchSyncStore, appContext, notificationFlow, authorizationFlow, null))
    }

    suspend fun ensureNotificationPermission(context: Context) {
        val watchSyncStore = WatchSyncStore(context)
        val areNotificationsEnabled = watchSyncStore.notificationPermissionRequested.first()
        val authorization = authorizationStatus(context, areNotificationsEnabled)
        if (authorization == NotificationAuthorization.NOT_DETERMINED) {
            WatchDataStore.getDataStore(context).edit(RowUpdateContinuation(2, null, 7))
        }
    }

    /**
     * A system-wide enabled state wins outright. Otherwise, on API 33+ with the permission not
     * granted, false gives NOT_DETERMINED and true gives DENIED; every other case is DENIED.
     * Example: SDK 34, disabled, not granted, flag false → NOT_DETERMINED.
     */
    fun authorizationStatus(context: Context, shouldAskWhenUnknown: Boolean): NotificationAuthorization {
        val notificationManager = NotificationManagerCompat.from(context)
        val enabled = notificationManager.areNotificationsEnabled()
        if (enabled) {
            return NotificationAuthorization.AUTHORIZED
        }
        // The POST_NOTIFICATIONS runtime permission exists only from API 33.
        if (Build.VERSION.SDK_INT >= 33) {
            val check = ContextCompat.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS")
            // 0 is PackageManager.PERMISSION_GRANTED.
            if (check != 0) {
                if (!shouldAskWhenUnknown) {
                    return NotificationAuthorization.NOT_DETERMINED
                }
                return NotificationAuthorization.DENIED
            }
        }
        return NotificationAuthorization.DENIED
    }
}
