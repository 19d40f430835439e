package io.goodservice.theweekendest.widget

import android.Manifest
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import widget.PermissionResultCallback
import widget.StationWidgetContent

/**
 * The station widget's configure screen, which the launcher opens when the widget is added or
 * reconfigured: a station (or the nearest stations), a direction and an order.
 */
class StationWidgetConfigureActivity : ComponentActivity() {
    @JvmField var widgetId = AppWidgetManager.INVALID_APPWIDGET_ID

    /** Background location, asked for once a foreground location permission is granted. */
    @Suppress("UNCHECKED_CAST")
    val backgroundLocationLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission(), PermissionResultCallback(this, 0) as ActivityResultCallback<Boolean>)

    /** The foreground location permissions that the nearest stations need. */
    @Suppress("UNCHECKED_CAST")
    private val locationLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(), PermissionResultCallback(this, 1) as ActivityResultCallback<Map<String, Boolean>>)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        widgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID)
        // Leaving without a choice cancels the widget.
        setResult(RESULT_CANCELED, Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId))
        // The content's kind 1 puts the screen in the app's theme; true shows the direction chips.
        setContent(content = p0.d(StationWidgetContent(this, true, 1), true, -1473417427).content<@Composable () -> Unit>())
    }

    /** The configuration is saved; the nearest stations need the location first. */
    fun onConfigured(needsLocation: Boolean) {
        if (needsLocation) {
            locationLauncher.launch(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION))
        } else {
            onPermissionsResolved()
        }
    }

    /** Done: the widgets refresh and the launcher places this one. */
    fun onPermissionsResolved() {
        WidgetMinuteTick.refresh(this)
        setResult(RESULT_OK, Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId))
        finish()
    }
}
