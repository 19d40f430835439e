@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package permissions

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import kotlin.coroutines.Continuation

/**
 * The location permission request's effect: with the fine location permission already granted it
 * calls onPermissionReady; otherwise it launches the request, whose result callback decides. The
 * body has no suspension point. kind is the merged suspend lambda's case (11).
 */
class LocationPermissionEffect(
    val appContext: Context,
    val launcher: c.g_2,
    val onPermissionReady: () -> Unit,
    completion: Continuation<Any?>?,
    val kind: Int,
) : F6.j_2(2, completion), (Any?, Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        LocationPermissionEffect(appContext, launcher, onPermissionReady, completion as Continuation<Any?>, kind) as Continuation<Unit>

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as LocationPermissionEffect).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val permission = "android.permission.ACCESS_FINE_LOCATION"
        if (ContextCompat.checkSelfPermission(appContext, permission) == PackageManager.PERMISSION_GRANTED) {
            onPermissionReady()
        } else {
            launcher.launch(permission)
        }
        return Unit
    }
}
