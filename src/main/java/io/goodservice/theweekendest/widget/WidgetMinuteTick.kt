package io.goodservice.theweekendest.widget

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager

/**
 * The widgets' minute tick: an alarm at the start of each minute that runs [WidgetUpdateWorker]
 * as the unique work "widget-refresh". The worker sets the next tick after each full refresh and
 * cancels both when no widget is left.
 */
class WidgetMinuteTick : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) = refresh(context)

    companion object {
        /** Runs the worker as "widget-refresh"; a refresh still running is kept, not started over. */
        fun refresh(context: Context) {
            WorkManager.getInstance(context).enqueueUniqueWork(
                "widget-refresh",
                ExistingWorkPolicy.KEEP,
                OneTimeWorkRequestBuilder<WidgetUpdateWorker>().build(),
            )
        }

        fun scheduleAtNextMinute(context: Context) {
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            // Same request code and intent as the cancel in WidgetUpdateWorker.
            val tick = PendingIntent.getBroadcast(
                context,
                7201,
                Intent(context, WidgetMinuteTick::class.java),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
            )
            val nextMinute = (System.currentTimeMillis() / 60_000L + 1) * 60_000L
            // Not a wake-up alarm: an asleep device does not need fresh widgets.
            alarmManager.set(AlarmManager.RTC, nextMinute, tick)
        }
    }
}
