package io.goodservice.theweekendest.widget

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import widget.RouteStatusContent2

/**
 * The route-status widget's configure screen, which the launcher opens when the widget is added
 * or reconfigured: the line to show.
 */
class RouteStatusWidgetConfigureActivity : ComponentActivity() {
    @JvmField var widgetId = AppWidgetManager.INVALID_APPWIDGET_ID

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        widgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID)
        // Leaving without a choice cancels the widget.
        setResult(RESULT_CANCELED, Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId))
        // The content's kind 1 puts the screen in the app's theme.
        setContent(content = p0.d(RouteStatusContent2(this, 1), true, 1370436629).content<@Composable () -> Unit>())
    }

    /** A line is saved: the widgets refresh and the launcher places this one. */
    fun onConfigured() {
        WidgetMinuteTick.refresh(this)
        setResult(RESULT_OK, Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId))
        finish()
    }
}
