package io.goodservice.theweekendest

import android.Manifest
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.ClipboardManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.location.LocationManager
import android.os.Looper
import android.view.View
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.test.SemanticsNodeInteractionCollection
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDisplayed
import androidx.compose.ui.test.isFocused
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeUp
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.printToString
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.StandInMaps
import java.io.File
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import standin.StandInPushToken
import standin.TransitServer

/**
 * Not a test: how a person starts the app here (`bash run-app [text to tap] ...`), kept out of
 * the plain test run. It starts the stand-in server (unless -Dserver=off, which leaves the base
 * URL on a port where nothing listens), launches MainActivity, taps each -Dclick entry in turn
 * (separated by newlines: a text or content description on screen, `@layer/feature` for a
 * feature of the stand-in map, `@zoom/N` to pinch the map to zoom N, `type:TEXT` to put TEXT in the focused text field), then prints the Compose semantics tree of every window, the
 * stand-in map and a screenshot (-Dshot). -Dlocation=lat,lng is the device's last location;
 * -Dpermission=denied withholds the location permission.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ScreenDump {
    private val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        // WorkManager starts as its library's start-up provider would start it (Robolectric
        // installs no library manifests); the permission is granted before the activity starts,
        // as a user would have granted it.
        override fun before() {
            val app = ApplicationProvider.getApplicationContext<Application>()
            WorkManager.initialize(app, Configuration.Builder().build())
            // The push service's token (a stand-in for Play services) and notifications allowed.
            StandInPushToken.register(app)
            shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
            if (System.getProperty("permission") != "denied") {
                shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            }
            // The device's last known location, in the system's location manager.
            System.getProperty("location")?.takeIf { it.isNotBlank() }?.let {
                val (lat, lng) = it.split(',').map(String::trim).map(String::toDouble)
                shadowOf(app.getSystemService(LocationManager::class.java)).setLastKnownLocation(
                    LocationManager.GPS_PROVIDER,
                    android.location.Location(LocationManager.GPS_PROVIDER).apply { latitude = lat; longitude = lng; time = System.currentTimeMillis() }
                )
            }
        }
    }).around(compose)

    @Test
    fun dump() {
        settle()
        System.getProperty("click", "").split('\n').map { it.trim() }.filter { it.isNotEmpty() }.forEach { target ->
            println("=== tap: $target ===")
            if (target.startsWith("@zoom/")) {
                // A pinch: the map's camera goes to that zoom.
                StandInMaps.current!!.setCamera(CameraOptions.Builder().zoom(target.removePrefix("@zoom/").toDouble()).build())
            } else if (target.startsWith("type:")) {
                // Typing: the focused text field (else the first on screen) gets this text.
                val focused = compose.onAllNodes(hasSetTextAction() and isFocused())
                val field = if (focused.count() > 0) focused else compose.onAllNodes(hasSetTextAction())
                check(field.count() > 0) { "no text field on screen" }
                field[0].performTextReplacement(target.removePrefix("type:"))
            } else if (target.startsWith("@")) {
                val (layer, feature) = target.removePrefix("@").split('/', limit = 2)
                StandInMaps.current!!.clickFeature(layer, feature)
            } else {
                val matcher = hasText(target) or hasContentDescription(target)
                // A row further down a list is swiped to first, as a person would (the top
                // window's lists first).
                val lists = compose.onAllNodes(hasScrollToNodeAction())
                for (index in (0 until lists.count()).reversed()) {
                    var swipes = 0
                    while (compose.onAllNodes(matcher).count() == 0 && swipes++ < 8) {
                        lists[index].performTouchInput { swipeUp() }
                        settle()
                    }
                }
                val nodes = compose.onAllNodes(matcher)
                check(nodes.count() > 0) { "nothing on screen shows \"$target\"" }
                // A match scrolled out of the window (a list under a panel) is not what a person taps.
                val shown = (0 until nodes.count()).filter { nodes[it].isDisplayed() }
                // A person taps what is on top: a match in the top window (a dialog's, the last)
                // before ones under it, and in a window one that nothing drawn later (a panel
                // over the sheet) covers.
                val roots = compose.onAllNodes(isRoot()).fetchSemanticsNodes().map { it.id }
                val matches = nodes.fetchSemanticsNodes()
                val top = shown.sortedByDescending { roots.indexOf(rootOf(matches[it]).id) }.firstOrNull { !covered(matches[it]) }
                nodes[top ?: shown.firstOrNull() ?: 0].performClick()
            }
            settle()
            StandInMaps.current?.let { println("camera: ${it.cameraState}") }
        }
        println("=== semantics tree ===")
        val roots = compose.onAllNodes(isRoot())
        for (index in 0 until roots.count()) println(roots[index].printToString(Int.MAX_VALUE))
        println("=== map ===")
        print(StandInMaps.current?.describe() ?: "no map composed\n")
        println("=== server: trip trackers ${server?.tripTrackers}, arrival notifications ${server?.notifications} ===")
        compose.activity.getSystemService(ClipboardManager::class.java)?.primaryClip?.let { println("=== clipboard: ${it.getItemAt(0).text} ===") }
        generateSequence { shadowOf(compose.activity).nextStartedActivity }.forEach { started ->
            val sent = started.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java) ?: started
            println("=== started: ${sent.action} ${sent.getStringExtra(Intent.EXTRA_SUBJECT) ?: ""} ${sent.getStringExtra(Intent.EXTRA_TEXT) ?: sent.data ?: ""} ===")
        }
        for (notice in shadowOf(compose.activity.getSystemService(NotificationManager::class.java)).allNotifications) {
            println("=== notification on ${notice.channelId}: ${notice.extras.getString(Notification.EXTRA_TITLE)} / ${notice.extras.getString(Notification.EXTRA_TEXT)} ===")
        }
        val out = File(System.getProperty("shot", "target/screen.png"))
        out.absoluteFile.parentFile.mkdirs()
        val bitmap = screenshot()
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("=== screenshot: ${out.absolutePath} (${bitmap.width}x${bitmap.height}) ===")
    }

    /** Lets the app run (network, timers, animations) for a few seconds of its clock. */
    private fun settle() {
        repeat(60) {
            shadowOf(Looper.getMainLooper()).idle()
            compose.mainClock.advanceTimeBy(100)
            Thread.sleep(25)
        }
        compose.waitForIdle()
    }

    private fun SemanticsNodeInteractionCollection.count() = fetchSemanticsNodes().size

    private fun rootOf(node: SemanticsNode): SemanticsNode = generateSequence(node) { it.parent }.last()

    // A window's nodes in the order they are drawn: a node, then its children, a later sibling
    // over an earlier one.
    private fun drawOrder(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { drawOrder(it) }

    /** Whether a node drawn after this one (not inside it) lies over the centre of its part in the window. */
    private fun covered(node: SemanticsNode): Boolean {
        val root = rootOf(node)
        val order = drawOrder(root)
        val after = order.indexOfFirst { it.id == node.id } + drawOrder(node).size
        val centre = node.boundsInRoot.intersect(root.boundsInRoot).center
        return order.drop(after).any { it.boundsInRoot.contains(centre) }
    }

    /** Every window of the app (the activity and its dialogs) drawn where it is on screen. */
    private fun screenshot(): Bitmap {
        val decor = compose.activity.window.decorView
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        for (view in windowViews().ifEmpty { listOf(decor) }) {
            canvas.save()
            if (view !== decor) {
                // A dialog's window: dimmed behind and centred, as the window manager shows it.
                canvas.drawColor(0x99000000.toInt())
                canvas.translate((decor.width - view.width) / 2f, (decor.height - view.height) / 2f)
            }
            view.draw(canvas)
            canvas.restore()
        }
        return bitmap
    }

    // The window manager's root views, oldest first (the platform keeps them in a hidden list).
    @Suppress("UNCHECKED_CAST")
    private fun windowViews(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        val field = global.getDeclaredField("mViews").apply { isAccessible = true }
        return (field.get(instance) as List<View>).filter { it.isShown && it.width > 0 }
    }

    companion object {
        private var server: TransitServer? = null

        // The base URL is set before the Application makes its container.
        @JvmStatic
        @BeforeClass
        fun start() {
            val data = File("stubs/standin/transit-data.json")
            val baseUrl = if (System.getProperty("server") == "off") {
                TransitServer(data).run { start(); stop(); baseUrl }
            } else {
                TransitServer(data).start().also { server = it }.baseUrl
            }
            System.setProperty("theweekendest.baseUrl", baseUrl)
        }

        @JvmStatic
        @AfterClass
        fun stop() {
            server?.stop()
        }
    }
}
