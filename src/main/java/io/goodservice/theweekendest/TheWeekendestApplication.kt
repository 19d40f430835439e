/*
 * Loading this class first loads a native library and calls gho.z. onCreate then registers the
 * notification channels and their group, creates the AppContainer and calls LifecycleHooks.
 */
package io.goodservice.theweekendest

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationChannelGroup
import android.app.NotificationManager
import app.lifecycle.LifecycleHooks
import bin.ghost.gho

open class TheWeekendestApplication : Application(), app.model2.AppContainerOwner {

    companion object {
        /**
         * Runs once, when the class is initialized, before onCreate runs on any instance.
         */
        init {
            System.loadLibrary("yrf")
            gho.z(true)
        }
    }

    override lateinit var container: app.model2.AppContainer

    final override fun onCreate() {
        super.onCreate()

        // Low importance and no badge keep trip updates quiet, unlike the two high-importance
        // alert channels.
        NotificationChannel("trip_tracker_updates", "Trip Updates", NotificationManager.IMPORTANCE_LOW).apply {
            setShowBadge(false)
        }.let { tripsUpdatesChannel ->
            val tripTrackerAlertsChannel =
                NotificationChannel("trip_tracker_alerts", "Trip Alerts", NotificationManager.IMPORTANCE_HIGH)

            val trainArrivalAlertsChannel =
                NotificationChannel("train_arrival", "Train Arrival Alerts", NotificationManager.IMPORTANCE_HIGH)

            val manager: NotificationManager =
                getSystemService(NOTIFICATION_SERVICE) as NotificationManager

            // Only the two trip tracker channels join this group; the train arrival channel stays
            // ungrouped.
            NotificationChannelGroup("trip_tracker", "Trip Tracker").let { channelGroup ->
                manager.createNotificationChannelGroup(channelGroup)
                tripsUpdatesChannel.group = channelGroup.id
                tripTrackerAlertsChannel.group = channelGroup.id
            }

            manager.createNotificationChannel(tripsUpdatesChannel)
            manager.createNotificationChannel(tripTrackerAlertsChannel)
            manager.createNotificationChannel(trainArrivalAlertsChannel)
        }

        // container is lateinit, so reading it before this line throws
        // UninitializedPropertyAccessException.
        container = app.model2.AppContainer()
        LifecycleHooks.onAppCreate(this)
    }
}
