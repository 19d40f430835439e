package app.route.ui

import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.PermissionStatus
import kotlinx.coroutines.CoroutineScope

/**
 * Effect of a trip row (TripItemContent): asks for the notification permission while it is not
 * granted. The compiled lambda's completion and kind arguments are kept in the constructor.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Suppress("UNUSED_PARAMETER")
class PermissionRequestEffect(val permissionState: PermissionState, completion: Any?, kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (permissionState.status != PermissionStatus.Granted) permissionState.launchPermissionRequest()
    }
}
