package app.watch.trip

import android.content.Context
import kotlin.coroutines.Continuation

/**
 * Combine step of the authorization flow: each new launch count or stored "permission requested"
 * flag recomputes the notification authorization the watch is told about.
 */
internal class UpdateContinuation(
    private val context: Context,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (Int, Boolean) -> NotificationAuthorization {
    override suspend fun invoke(requestCount: Int, permissionRequested: Boolean): NotificationAuthorization =
        NotificationSetup.authorizationStatus(context, permissionRequested)
}
