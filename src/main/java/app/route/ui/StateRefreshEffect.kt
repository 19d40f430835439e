/*
 * Requests a permission when it is not yet granted, and does nothing once it is.
 */
package app.route.ui

import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.isGranted

@OptIn(ExperimentalPermissionsApi::class)
internal suspend fun StateRefreshEffect(
    permissionState: PermissionState
) {
    val status = permissionState.status
    if (!status.isGranted) permissionState.launchPermissionRequest()
}
