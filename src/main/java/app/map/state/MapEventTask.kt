package app.map.state

import R1.E_2
import R1.O_2
import T0.G0_2
import Y3.p_2
import Z4.m_2
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import com.google.android.gms.internal.measurement.B1_2
import com.google.android.gms.internal.wearable.V_2
import com.google.android.gms.internal.wearable.s_2
import com.google.android.gms.wearable.Asset
import com.mapbox.maps.CameraChangedCoalesced
import com.mapbox.maps.StyleDataLoaded
import g7.j_2
import io.goodservice.theweekendest.MainActivity
import java.io.IOException
import java.util.ArrayList
import java.util.HashMap
import java.util.TreeSet
import kotlin.jvm.internal.k_2
import app.settings.x_2
import app.watch.trip.F_2
import app.watch.trip.G_2
import app.watch.trip.L_2
import y3.D_2
import z6.A_2

/**
 * One handler for several events. What payload holds depends on kind, and each branch casts it to
 * the type it expects.
 */
class MapEventTask(
    @JvmField val kind: Int,
    @JvmField val payload: Any?,
) : j_2 {

    override fun h(p1: Any?, p2: D6.e_2): Any? {
        val suspended = E6.a_2.COROUTINE_SUSPENDED
        var ret: Any? = A_2.a
        when (kind) {
            0 -> {
                val cameraState = (p1 as CameraChangedCoalesced).getCameraState()
                (payload as MapCameraController).cameraState.value = cameraState
            }
            1 -> {
                val refresher = payload as E_2
                // The refresh runs only when refresher.g.i() is not an O_2. A suspended result is
                // returned so the caller can resume.
                if (refresher.g.i() !is O_2) {
                    val result = E_2.b(refresher, true, p2)
                    if (result == suspended) ret = result
                }
            }
            2 -> {
                val time = (p1 as Number).toFloat()
                (payload as G0_2).m.i(time)
            }
            3 -> {
                val settingsObserver = payload as V.j_2
                // This call is made only on API level 34 and above.
                if (Build.VERSION.SDK_INT >= 34) {
                    K1.c_2.x(settingsObserver.g(), settingsObserver.m as View)
                }
            }
            4 -> {
                val styleDataLoaded = p1 as StyleDataLoaded
                val mappingListener = payload as m_2
                mappingListener.f.l(mappingListener.d)
            }
            5 -> {
                val wasRunning = p1 as Boolean
                val playerModel = payload as MainActivity
                L_2(playerModel)
                val handler = G_2.a(L_2.e, playerModel)
                val event = x_2(wasRunning, null, 9)
                val v = B1_2.v(handler, event, p2)
                // Returns the suspension marker if the call suspended, otherwise the unit result.
                return if (v == suspended) v else ret
            }
            else -> {
                // Builds the data map for "/phone-state" by hand and publishes it to the watch.
                val stats = p1 as v6.j_2
                val context = payload as Context
                if (TextUtils.isEmpty("/phone-state")) {
                    throw IllegalArgumentException("An empty path was supplied.")
                }
                // The data item is addressed by a wear-scheme URI with the /phone-state path.
                val uri = Uri.Builder().scheme("wear").path("/phone-state").build()
                D_2.i("uri must not be null", uri)
                val bundle = Bundle()
                val defaultSyncTime = X3.f_2.q
                val dataItem = X3.f_2(uri, bundle, null, defaultSyncTime)
                val serializer = v6.j_2.Companion.serializer()
                // The whole stats object becomes a single JSON string under the key "json".
                val json = F_2.a.b(serializer, stats)
                val notification = HashMap<String?, Any?>()
                notification["json"] = json
                val notificationAssets = ArrayList<Asset?>()
                val dataMapBuilder = com.google.android.gms.internal.wearable.f_2.l()
                val keyIterator = notification.keys
                // Keys are sorted so entries are written in a stable order. With one key there is
                // a single entry.
                val keys = TreeSet<String?>(keyIterator.toList())
                val list = ArrayList<Any?>()
                for (key in keys) {
                    val value = notification[key]
                    val entryBuilder = com.google.android.gms.internal.wearable.e_2.l()
                    entryBuilder.g()
                    com.google.android.gms.internal.wearable.e_2.o(entryBuilder.n as com.google.android.gms.internal.wearable.e_2, key)
                    // notificationAssets is passed along here, and any entries it gains are
                    // attached after serialization, keyed by their index.
                    val entryValue = O6.b_2.P(notificationAssets, value)
                    entryBuilder.g()
                    com.google.android.gms.internal.wearable.e_2.p(entryBuilder.n as com.google.android.gms.internal.wearable.e_2, entryValue)
                    val simpleEntry = entryBuilder.b() as com.google.android.gms.internal.wearable.e_2
                    list.add(simpleEntry)
                }
                dataMapBuilder.g()
                com.google.android.gms.internal.wearable.f_2.o(dataMapBuilder.n as com.google.android.gms.internal.wearable.f_2, list)
                val dataMap: com.google.android.gms.internal.wearable.A_2 =
                    dataMapBuilder.b() as com.google.android.gms.internal.wearable.f_2
                // The data map is serialized into a buffer sized exactly to its measured size.
                val bytes = try {
                    val size = dataMap.d()
                    val buffer = ByteArray(size)
                    val output = s_2(size, buffer)
                    val schema = V_2.c.a(dataMap.javaClass)
                    val writer = output.d
                    schema.e(dataMap, writer ?: com.google.android.gms.internal.wearable.L_2(output))
                    // Any difference between the measured size and output.g aborts with
                    // IllegalStateException.
                    if (size - output.g != 0) {
                        throw IllegalStateException("Did not write as much data as expected.")
                    }
                    buffer
                } catch (e: IOException) {
                    val name = com.google.android.gms.internal.wearable.f_2::class.java.getName()
                    throw RuntimeException(
                        k_2.l("Serializing ", name, " to a byte array threw an IOException (should never happen)."),
                        e,
                    )
                }
                dataItem.o = bytes
                // Asset keys are their list positions as strings, for example "0" and "1".
                for ((i, value) in notificationAssets.withIndex()) {
                    val str = i.toString()
                    if (str == null) {
                        throw IllegalStateException("asset key cannot be null: $value")
                    }
                    if (value == null) {
                        throw IllegalStateException("asset cannot be null: key=$str")
                    }
                    if (Log.isLoggable("DataMap", 3)) {
                        Log.d("DataMap", "asPutDataRequest: adding asset: $str $value")
                    }
                    dataItem.n.putParcelable(str, value)
                }
                dataItem.p = 0L
                // Publish failures are logged and swallowed, so this branch never throws from the
                // send.
                try {
                    val settings = v3.g_2.c
                    val api = X3.h_2.a
                    val options = X3.g_2.b
                    val dataClient = p_2(context, null, api, options, settings)
                    W2.f_2.n(dataClient.e(dataItem))
                } catch (e: Exception) {
                    Log.d("PhoneWatchSync", "Couldn't publish the phone's state to the watch", e)
                }
            }
        }
        // The unit result, unless the kind 1 branch suspended.
        return ret
    }
}
