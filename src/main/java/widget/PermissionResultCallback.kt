/*
 * Handles permission request results for the station widget configure activity, branching on kind.
 * Kind 0 takes a single boolean and calls onPermissionsResolved whatever its value. Otherwise the
 * result is a map. If any entry is true and background location is not yet granted, the background
 * location launcher starts; in every other case the flow ends through onPermissionsResolved.
 */
package widget

import android.Manifest
import android.content.pm.PackageManager
import io.goodservice.theweekendest.widget.StationWidgetConfigureActivity

class PermissionResultCallback(
    private val activity: StationWidgetConfigureActivity,
    private val kind: Int
) : e.b_2<Any?> {

    override fun b(granted: Any?) {
        when (kind) {
            0 -> {
                granted as Boolean
                activity.onPermissionsResolved()
            }
            else -> {
                val results = granted as Map<*, *>
                // An empty map counts as none granted and goes straight to onPermissionsResolved.
                val anyGranted = results.values.any { it as Boolean }
                if (anyGranted) {
                    val hasBackground = x1.a_2.a(
                        activity,
                        Manifest.permission.ACCESS_BACKGROUND_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED
                    if (hasBackground) {
                        activity.onPermissionsResolved()
                    } else {
                        activity.backgroundLocationLauncher.launch(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                    }
                } else {
                    activity.onPermissionsResolved()
                }
            }
        }
    }
}
