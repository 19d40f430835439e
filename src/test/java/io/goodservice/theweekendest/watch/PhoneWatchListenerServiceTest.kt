package io.goodservice.theweekendest.watch

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import app.model2.AppContainer
import app.settings.NotificationRepository
import app.settings.SettingsStore
import app.settings.TripTrackerRepository
import app.watch.trip.ArrivalNotificationState
import app.watch.trip.PhoneState
import app.watch.trip.WatchDataStore
import app.watch.trip.WatchSyncStore
import com.google.android.gms.tasks.Task
import com.google.android.gms.wearable.DataMap
import com.google.android.gms.wearable.MessageEvent
import com.google.android.gms.wearable.WearableListenerService
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import io.goodservice.theweekendest.AppHost
import io.goodservice.theweekendest.TheWeekendestApplication
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Instant
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.TransitServer

/**
 * Plays the watch: finds the phone's listener service the way Google Play services does (the
 * REQUEST_RECEIVED service of the manifest), hands it the watch's requests and messages, and reads
 * the "/phone-state" items the phone puts through the data client (ShadowWearable, set in
 * robolectric.properties). The backend is the stand-in server; the push token is one the messaging library has stored, as after an earlier
 * registration.
 */
@RunWith(RobolectricTestRunner::class)
class PhoneWatchListenerServiceTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val server = TransitServer(File("stubs/standin/transit-data.json")).start()
    private lateinit var service: WearableListenerService

    @Before
    fun setUp() {
        System.setProperty("theweekendest.baseUrl", server.baseUrl)
        (app as TheWeekendestApplication).container = AppContainer()
        runBlocking {
            // The stores are one instance per process, so each test starts from empty ones.
            WatchDataStore.getDataStore(app).edit { it.clear() }
            TripTrackerRepository(app).clearTrackedTrip()
            SettingsStore(app).setStarredStations(emptySet())
            NotificationRepository(app).run { setTripId(null); setRouteId(null); setStopId(null); setEtaToNotify(null); setTimestamp(null) }
        }
        storePushToken()
        ShadowWearable.published.clear()
        val info = app.packageManager.queryIntentServices(
            Intent("com.google.android.gms.wearable.REQUEST_RECEIVED", Uri.parse("wear://watch/set-arrival-alert")).setPackage(app.packageName), 0,
        ).single().serviceInfo
        @Suppress("UNCHECKED_CAST")
        service = Robolectric.buildService(Class.forName(info.name) as Class<WearableListenerService>).create().get()
    }

    @After
    fun stopServer() = server.stop()

    /** A token the messaging library keeps for this app, so it answers without Play services. */
    private fun storePushToken() {
        if (FirebaseApp.getApps(app).isEmpty()) {
            FirebaseApp.initializeApp(
                app,
                FirebaseOptions.Builder().setApplicationId("1:100000000001:android:0000000000000001")
                    .setProjectId("stand-in").setApiKey("AIzaStandInKeyForTestsOnly0000000000000").setGcmSenderId("100000000001").build(),
            )
        }
        val context = FirebaseApp.getInstance().applicationContext
        val store = Class.forName("com.google.firebase.messaging.Store").getDeclaredConstructor(android.content.Context::class.java)
            .apply { isAccessible = true }.newInstance(context)
        val versionCode = context.packageManager.getPackageInfo(context.packageName, 0).versionCode.toString()
        store.javaClass.getDeclaredMethod("saveToken", String::class.java, String::class.java, String::class.java, String::class.java)
            .apply { isAccessible = true }.invoke(store, "", "100000000001", TOKEN, versionCode)
    }

    private fun <T> await(task: Task<T>): T {
        val deadline = System.currentTimeMillis() + 10_000
        while (!task.isComplete && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return task.result
    }

    private fun request(path: String, body: String): String =
        await(service.onRequest("watch", path, body.encodeToByteArray())!!).decodeToString()

    /** The latest phone state published once [done] holds for it. */
    private fun publishedState(done: (PhoneState) -> Boolean): PhoneState {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            val state = ShadowWearable.published.lastOrNull { it.uri.path == "/phone-state" }
                ?.let { Json.decodeFromString(PhoneState.serializer(), DataMap.fromByteArray(it.data!!).getString("json")!!) }
            if (state != null && done(state)) return state
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        throw AssertionError("no matching phone state published: ${ShadowWearable.published.size} items")
    }

    private fun setPaid() = runBlocking { WatchDataStore.getDataStore(app).edit { it[WatchSyncStore.hasPremiumAccessKey] = true } }

    @Test
    fun publishesStarredStationsPaidFlagTrackedTripAndAlert() {
        setPaid()
        runBlocking {
            SettingsStore(app).setStarredStations(setOf("X01", "Y02"))
            TripTrackerRepository(app).saveTrackedTrip("X-N-1", "X", "X01", "X03", 3, 2, Instant.fromEpochSeconds(1_000))
            NotificationRepository(app).run {
                setTimestamp(Instant.fromEpochMilliseconds(2_000)); setTripId("Y-S-1"); setRouteId("Y"); setStopId("Y03"); setEtaToNotify(5)
            }
        }

        // Each setter is its own edit, so states in between are published too; this waits for the last.
        val state = publishedState { it.notification?.setAt != null && it.trackedTripId != null && it.hasPremiumAccess }
        assertEquals(setOf("X01", "Y02"), state.starredStations.toSet())
        assertEquals("X-N-1", state.trackedTripId)
        assertEquals(ArrivalNotificationState("Y-S-1", "Y", "Y03", 5, 2_000), state.notification)
        assertEquals("AUTHORIZED", state.notificationAuthorization)
        assertTrue(state.notificationsEnabled)
    }

    @Test
    fun theLaunchedAppTellsTheWatchItsPaidFlag() {
        setPaid()
        publishedState { it.hasPremiumAccess }

        // Billing can't reach the store under Robolectric, so the app reports unpaid.
        AppHost(compose).run { try { launch() } finally { close() } }
        publishedState { !it.hasPremiumAccess }
    }

    @Test
    fun unpaidRequestsAreRefusedWithThePaidTierMessage() {
        assertEquals(
            """{"ok":false,"message":"Arrival alerts need Subway Now+ on your phone."}""",
            request("/set-arrival-alert", ALERT),
        )
        assertEquals(
            """{"ok":false,"message":"Trip Tracker needs Subway Now+ on your phone."}""",
            request("/start-trip-tracker", TRACKER),
        )
        assertTrue(server.notifications.isEmpty() && server.tripTrackers.isEmpty())
    }

    @Test
    fun arrivalAlertIsRegisteredWithTheServer() {
        setPaid()

        assertEquals("""{"ok":true}""", request("/set-arrival-alert", ALERT))
        val posted = server.notifications.getValue(TOKEN).jsonObject
        assertEquals(listOf("X", "X-N-1", "X02", "5"), listOf("routeId", "tripId", "stopId", "etaToNotify").map { posted.getValue(it).jsonPrimitive.content })
        assertEquals("X-N-1", publishedState { it.notification != null }.notification!!.tripId)
    }

    @Test
    fun tripTrackerStartsAndStops() {
        setPaid()

        assertEquals("""{"ok":true}""", request("/start-trip-tracker", TRACKER))
        val posted = server.tripTrackers.getValue(TOKEN).jsonObject
        assertEquals(listOf("X", "X-N-1", "X01", "X03"), listOf("routeId", "tripId", "endStopId", "startStopId").map { posted.getValue(it).jsonPrimitive.content })
        assertEquals("X-N-1", runBlocking { TripTrackerRepository(app).tripIdFlow.first() })

        assertEquals("""{"ok":true}""", request("/stop-trip-tracker", """{"tripId":"X-N-1"}"""))
        assertTrue(server.tripTrackers.isEmpty())
        assertNull(runBlocking { TripTrackerRepository(app).tripIdFlow.first() })
    }

    @Test
    fun failedTrackerStartIsRolledBack() {
        setPaid()
        server.stop()

        assertEquals(
            """{"ok":false,"message":"Couldn't start tracking. Try again in a moment."}""",
            request("/start-trip-tracker", TRACKER),
        )
        assertNull(runBlocking { TripTrackerRepository(app).tripIdFlow.first() })
    }

    @Test
    fun starredStationsFromTheWatchAreSavedAndPublishedBack() {
        service.onMessageReceived(object : MessageEvent {
            override fun getRequestId() = 0
            override fun getPath() = "/starred-stations"
            override fun getSourceNodeId() = "watch"
            override fun getData() = """["Y01","X04"]""".encodeToByteArray()
        })

        assertEquals(listOf("Y01", "X04"), publishedState { it.starredStations.isNotEmpty() }.starredStations)
        assertEquals(setOf("Y01", "X04"), runBlocking { SettingsStore(app).starredStationsFlow.first() })
    }

    private companion object {
        const val TOKEN = "stand-in-push-token"
        const val ALERT = """{"tripId":"X-N-1","routeId":"X","stopId":"X02","gtfsStopId":"X02N","etaToNotify":5}"""
        const val TRACKER = """{"tripId":"X-N-1","routeId":"X","endStopId":"X01","startStopId":"X03","requestEndStopId":"X01","requestStartStopId":"X03"}"""
    }
}
