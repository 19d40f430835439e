package widget

import android.Manifest
import android.app.Application
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.appwidget.AppWidgetProviderInfo
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.content.Context
import android.location.Location
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.ListenableWorker
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.TestListenableWorkerBuilder
import androidx.work.testing.WorkManagerTestInitHelper
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.Tasks
import io.goodservice.theweekendest.widget.WidgetUpdateWorker
import java.io.File
import java.lang.reflect.Proxy
import java.time.Duration
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.robolectric.Shadows.shadowOf
import org.xmlpull.v1.XmlPullParser
import org.robolectric.shadows.ShadowBroadcastPendingResult
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import standin.TransitServer

/**
 * Plays the launcher's widget host and the system around the widgets in tests: the stand-in
 * server, WorkManager, placing widgets (Robolectric's app-widget shadows), running the worker and
 * reading what a widget shows.
 */
class WidgetHost {
    val context: Context = ApplicationProvider.getApplicationContext()
    val appWidgetManager: AppWidgetManager = AppWidgetManager.getInstance(context)
    private var nextId = 1
    val server = TransitServer(File("stubs/standin/transit-data.json")).start()

    init {
        System.setProperty("theweekendest.baseUrl", server.baseUrl)
        WorkManagerTestInitHelper.initializeTestWorkManager(
            context, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
    }

    /** Places a widget of [receiver] as a launcher does: binds a new id, then sends the update. */
    fun place(receiver: Class<out AppWidgetProvider>): Int {
        val provider = ComponentName(context, receiver)
        val id = nextId++
        shadowOf(appWidgetManager).addInstalledProvider(AppWidgetProviderInfo().apply { this.provider = provider })
        shadowOf(appWidgetManager).bindAppWidgetId(id, provider)
        deliver(receiver.getDeclaredConstructor().newInstance(), Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
            .setComponent(provider).putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(id)))
        return id
    }

    /**
     * Delivers [intent] to [receiver] alone, as the system does with an explicit broadcast
     * (Robolectric also hands it to every receiver whose filter matches).
     */
    fun deliver(receiver: BroadcastReceiver, intent: Intent) {
        receiver.setPendingResult(ReflectionHelpers.callStaticMethod(
            ShadowBroadcastPendingResult::class.java, "create",
            ClassParameter.from(Int::class.javaPrimitiveType, 0), ClassParameter.from(String::class.java, null),
            ClassParameter.from(Bundle::class.java, null), ClassParameter.from(Boolean::class.javaPrimitiveType, false)))
        receiver.onReceive(context, intent)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * The configure activity of [receiver]'s widget, as the launcher reads it from the widget's
     * appwidget-provider resource, and the intent it starts it with for [widgetId].
     */
    fun configureIntent(receiver: Class<out AppWidgetProvider>, widgetId: Int): Intent {
        val info = context.packageManager.getReceiverInfo(ComponentName(context, receiver), PackageManager.GET_META_DATA)
        val parser = context.resources.getXml(info.metaData.getInt(AppWidgetManager.META_DATA_APPWIDGET_PROVIDER))
        while (parser.next() != XmlPullParser.START_TAG) continue
        val configure = parser.getAttributeValue("http://schemas.android.com/apk/res/android", "configure")
        return Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).setClassName(context, configure)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)
    }

    /** Runs the worker once and returns its result. */
    fun runWorker(): ListenableWorker.Result =
        await { TestListenableWorkerBuilder<WidgetUpdateWorker>(context).build().doWork() }

    /**
     * Runs [block] off the main thread, which the location tasks and Glance post to, running the
     * main looper until it ends.
     */
    @OptIn(DelicateCoroutinesApi::class, ExperimentalCoroutinesApi::class)
    fun <T> await(block: suspend () -> T): T {
        val result = GlobalScope.async(Dispatchers.IO) { block() }
        idleUntil { result.isCompleted }
        return result.getCompleted()
    }

    /** The texts the widget shows now. */
    fun texts(widgetId: Int): List<String> =
        shadowOf(appWidgetManager).getViewFor(widgetId)?.let { collectTexts(it) } ?: emptyList()

    /** Waits (running the main looper) until the widget shows [text]; returns all its texts. */
    fun awaitText(widgetId: Int, text: String): List<String> {
        idleUntil { texts(widgetId).any { it.contains(text) } }
        return texts(widgetId)
    }

    /** Runs the main looper until [done]; fails after 20 s. */
    fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            // Glance's frame clock and session timers post delayed work to the main looper.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
    }

    /** Taps the first clickable view of the widget, as the launcher passes on a tap. */
    fun tap(widgetId: Int) {
        fun clickable(view: View): View? = if (view.hasOnClickListeners()) view
            else (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { clickable(group.getChildAt(it)) } }
        clickable(shadowOf(appWidgetManager).getViewFor(widgetId))!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun collectTexts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { collectTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Plays Play services' fused location provider: location permission granted, [current] as the
     * fresh fix and [last] as the last known one.
     */
    fun locateAt(current: Location?, last: Location? = null) {
        shadowOf(context as Application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val client = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(FusedLocationProviderClient::class.java)) { _, method, _ ->
            when (method.name) {
                "getCurrentLocation" -> Tasks.forResult(current)
                "getLastLocation" -> Tasks.forResult(last)
                else -> throw UnsupportedOperationException(method.name)
            }
        } as FusedLocationProviderClient
        LocationFinder.clientFactory = { client }
    }

    fun close() {
        LocationFinder.clientFactory = LocationServices::getFusedLocationProviderClient
        server.stop()
    }
}
