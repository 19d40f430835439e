package d2

import android.content.Intent
import androidx.glance.action.Action
import androidx.glance.appwidget.action.actionStartActivity

/** Bridge for the renamed holder of Glance's start-activity actions. */
object g_2 {
    /** `actionStartActivity(intent)`. */
    @JvmStatic
    fun a(intent: Intent): Action = actionStartActivity(intent)
}
