/*
 * Receives Firebase Cloud Messaging data messages and routes each one by the key it carries. A
 * "payload" entry is decoded as trip tracker data and passed to the widget updater. A
 * "notification-payload" entry is decoded into a title, body, icon name and color, then posted as
 * a high-priority notification that opens MainActivity. Both paths share one lenient Json
 * instance. A message with neither key is only logged.
 */
package io.goodservice.theweekendest.notification

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ContentValues.TAG
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.Log
import androidx.core.app.NotificationCompat
import app.transit.TripTrackerPayloadData
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import io.goodservice.theweekendest.MainActivity
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import kotlin.random.Random

class NotificationService: FirebaseMessagingService() {

    companion object {
        /**
         * Compared with the result of getIdentifier, which returns 0 when no resource matches the
         * name.
         */
        const val ZERO_VALUE = 0
    }

    /**
     * Extra fields in the incoming JSON are skipped rather than failing the decode, but a missing
     * declared field still throws.
     */
    private val json: Json = Json {
        ignoreUnknownKeys = true
    }

    /**
     * Matches the outer JSON shape, where the content is nested under a "data" key.
     */
    @Serializable
    data class TripTrackerResponsePayload(
        val data: TripTrackerPayloadData
    )

    @Serializable
    data class NotificationResponsePayload(
        val data: NotificationData
    )

    @Serializable
    data class NotificationData(
        val title: String,
        val body: String,
        val icon: String,
        val color: String
    )

    override fun onMessageReceived(remoteMessage: RemoteMessage) {

        Log.d(TAG, "From: ${remoteMessage.from}")

        // Check if message contains a data payload.
        if (remoteMessage.data.isNotEmpty()) {

            // "payload" is checked first, so a message carrying both keys only updates the widget.
            if (remoteMessage.data["payload"] != null) {

                // A trip tracker payload updates the widget
                Log.d(TAG, "Message data payload: ${remoteMessage.data["payload"]}")

                val payloadRaw = remoteMessage.data["payload"]!!

                val tripTrackerPayload = json
                    .decodeFromString<TripTrackerResponsePayload>(payloadRaw)
                    .data

                // runBlocking holds the messaging callback thread until the widget update
                // finishes.
                runBlocking {
                    applicationContext.updateWidgetTripTracker(tripTrackerPayload)
                }

            } else if (remoteMessage.data["notification-payload"] != null) {

                Log.d(TAG, "Message data payload: ${remoteMessage.data["notification-payload"]}")

                val notificationManager = this.getSystemService(
                    Context.NOTIFICATION_SERVICE
                ) as NotificationManager

                val payloadRaw = remoteMessage.data["notification-payload"]!!

                val notificationPayload = json
                    .decodeFromString<NotificationResponsePayload>(payloadRaw)
                    .data

                // Looks up the drawable named in the payload. If the name is unknown, the result
                // is 0 and the builder falls back to the system info icon.
                val iconId = (resources.getIdentifier(
                    "io.goodservice.theweekendest:drawable/${notificationPayload.icon}",
                    null,
                    null
                ))

                val intent =
                    Intent(this, MainActivity::class.java).apply {
                        flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                    }

                // Request code 0 with FLAG_UPDATE_CURRENT makes every notification share one
                // PendingIntent, which is updated in place.
                val pendingIntent = PendingIntent.getActivity(
                    this,
                    0,
                    intent,
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                )

                // On Android 8 and later, a notification is shown only if a channel with this id
                // exists.
                val channel = "train_arrival"

                // Color.parseColor throws IllegalArgumentException if the payload color is not a
                // format it accepts, such as "#RRGGBB".
                val notification = NotificationCompat.Builder(this, channel)
                    .setSmallIcon(if (iconId != ZERO_VALUE) iconId else android.R.drawable.ic_dialog_info)
                    .setColorized(true)
                    .setColor(Color.parseColor(notificationPayload.color))
                    .setContentTitle(notificationPayload.title)
                    .setContentText(notificationPayload.body)
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setOnlyAlertOnce(false)
                    .setContentIntent(pendingIntent)
                    .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                    .build()

                // Random id for each notification
                val notificationId = Random.nextInt()
                // Because the id is random, each message adds a new notification instead of
                // replacing an earlier one.
                notificationManager.notify(notificationId, notification)

            }
        }
    }
}
