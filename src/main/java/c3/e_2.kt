package c3

import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionStatus

/** Bridge for the renamed accompanist `PermissionStatus.Granted` object: `a` is its instance. */
@OptIn(ExperimentalPermissionsApi::class)
object e_2 {
    @JvmField val a: PermissionStatus = PermissionStatus.Granted
}
