package io.goodservice.theweekendest.notification

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import app.settings.DataStoreHolder
import app.settings.TripTrackerRepository
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import io.goodservice.theweekendest.R
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.SerializationException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Plays the push service: finds the app's messaging service the way the messaging library does
 * (the MESSAGING_EVENT service of the manifest), starts it and hands it a RemoteMessage.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationServiceTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val notifications get() = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications
    private lateinit var service: FirebaseMessagingService

    @Before
    fun startService() {
        // The store is one instance per process, so each test starts from an empty one.
        runBlocking { with(DataStoreHolder) { context.dataStore }.edit { it.clear() } }
        val info = context.packageManager.queryIntentServices(
            Intent("com.google.firebase.MESSAGING_EVENT").setPackage(context.packageName), 0,
        ).single().serviceInfo
        @Suppress("UNCHECKED_CAST")
        service = Robolectric.buildService(Class.forName(info.name) as Class<FirebaseMessagingService>).create().get()
    }

    private fun deliver(vararg data: Pair<String, String>) =
        service.onMessageReceived(RemoteMessage.Builder("stand-in@fcm.googleapis.com").setData(mapOf(*data)).build())

    private fun currentStop() = runBlocking {
        with(DataStoreHolder) { context.dataStore }.data.first()[TripTrackerRepository.tripCurrentStopIdKey]
    }

    private fun tracker(tripCompleteReason: String? = null, transfers: String = """{"north":[{"routeId":"Y","nextTrips":[{"diff":240},{"diff":480,"isDelayed":true}]}],"south":[]}""") =
        """{"data":{"routeId":"X","routeColor":"#2E7D32","tripId":"X-N-1","destinationName":"Maple Street",""" +
            """"nextStopId":"X02","nextStopName":"Orchard Avenue","nextStopTime":${System.currentTimeMillis() / 1000 + 200},""" +
            (tripCompleteReason?.let { """"tripCompleteReason":"$it",""" } ?: "") +
            """"transfers":$transfers,"remainingStopsCount":2,"serverOnlyField":1}}"""

    @Test
    fun trackerPayloadUpdatesTheStoreAndTheOngoingNotice() {
        deliver("payload" to tracker())

        assertEquals("X02", currentStop())
        val notice = notifications.single()
        assertEquals("trip_tracker_updates", notice.channelId)
        assertTrue(notice.flags and Notification.FLAG_ONGOING_EVENT != 0)
        assertEquals("X to Maple Street", notice.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Next stop Orchard Avenue in 3 min, 2 stops to go", notice.extras.getString(Notification.EXTRA_TEXT))
        assertTrue(notice.extras.getCharSequence(Notification.EXTRA_BIG_TEXT)!!.endsWith("Y: +4 min, Delay"))
    }

    @Test
    fun completedTripClearsTheStoreAndTheNotice() {
        deliver("payload" to tracker())
        deliver("payload" to tracker(tripCompleteReason = "arrived"))

        assertNull(currentStop())
        assertTrue(notifications.isEmpty())
    }

    @Test
    fun arrivalPayloadPostsTheTrainArrivalNotification() {
        deliver("notification-payload" to """{"data":{"title":"X train arriving","body":"Your X train is 2 minutes away.","icon":"ic_train_arrival","color":"#2E7D32"}}""")

        val notice = notifications.single()
        assertEquals("train_arrival", notice.channelId)
        assertEquals("X train arriving", notice.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Your X train is 2 minutes away.", notice.extras.getString(Notification.EXTRA_TEXT))
        assertEquals(0xFF2E7D32.toInt(), notice.color)
        assertEquals(R.drawable.ic_train_arrival, notice.smallIcon.resId)
        assertEquals("io.goodservice.theweekendest.MainActivity", shadowOf(notice.contentIntent).savedIntent.component!!.className)
    }

    @Test
    fun arrivalPayloadWithAnIconTheAppLacksStillPosts() {
        deliver("notification-payload" to """{"data":{"title":"X train arriving","body":"Your X train is 2 minutes away.","icon":"ic_new_line","color":"#2E7D32"}}""")

        // The system refuses a notification with no small icon, so there must be one.
        assertNotNull(notifications.single().smallIcon)
    }

    @Test
    fun messageWithNeitherKeyChangesNothing() {
        deliver("other" to "1")

        assertTrue(notifications.isEmpty())
        assertNull(currentStop())
    }

    @Test
    fun trackerPayloadWithoutTransfersIsRejected() {
        assertThrows(SerializationException::class.java) {
            deliver("payload" to tracker().replace(""""transfers":""", """"ignored":"""))
        }
        assertNull(currentStop())
    }
}
