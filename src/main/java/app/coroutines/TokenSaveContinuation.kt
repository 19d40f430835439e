package app.coroutines

import android.content.Context
import android.util.Log
import app.billing.TransitViewModel
import app.settings.NotificationRepository
import java.io.IOException
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body run with this device's messaging token. Kind 24, the only one started (by
 * TokenFetchListener), cancels the arrival alert: the server forgets the device's notification,
 * then the alert kept on the phone is cleared. A failed request is logged and keeps the alert. The
 * compiled lambda's completion and kind arguments are kept in the constructor.
 */
class TokenSaveContinuation(
    private val viewModel: TransitViewModel,
    private val token: String,
    private val context: Context,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            viewModel.notificationsRepository.deleteNotification(token)
            NotificationRepository(context).run {
                setStopId(null)
                setTripId(null)
                setRouteId(null)
                setEtaToNotify(null)
                setTimestamp(null)
            }
        } catch (e: IOException) {
            Log.e("ContentValues", "Error sending Notification delete request", e)
        } catch (e: P7.p_2) {
            Log.e("ContentValues", "Error sending Notification delete request", e)
        }
    }
}
