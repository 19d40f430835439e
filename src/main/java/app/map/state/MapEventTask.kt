package app.map.state

import R1.E_2
import R1.O_2
import T0.G0_2
import Z4.m_2
import android.content.Context
import android.os.Build
import android.util.Log
import android.view.View
import com.google.android.gms.internal.measurement.B1_2
import com.google.android.gms.tasks.Tasks
import com.google.android.gms.wearable.PutDataMapRequest
import com.google.android.gms.wearable.Wearable
import com.mapbox.maps.CameraChangedCoalesced
import com.mapbox.maps.StyleDataLoaded
import g7.j_2
import io.goodservice.theweekendest.MainActivity
import app.settings.x_2
import app.watch.trip.G_2
import app.watch.trip.PhoneState
import app.watch.trip.L_2
import kotlinx.serialization.json.Json
import z6.A_2

/**
 * One handler for several events. What payload holds depends on kind, and each branch casts it to
 * the type it expects.
 */
class MapEventTask(
    @JvmField val kind: Int,
    @JvmField val payload: Any?,
) : j_2 {

    override fun h(p1: Any?, p2: D6.e_2<Any?>): Any? {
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
                // Builds the data map for "/phone-state" and publishes it to the watch.
                val stats = p1 as PhoneState
                val context = payload as Context
                val serializer = PhoneState.serializer()
                // The whole stats object becomes a single JSON string under the key "json".
                val json = Json.encodeToString(serializer, stats)
                val request = PutDataMapRequest.create("/phone-state")
                request.dataMap.putString("json", json)
                // Publish failures are logged and swallowed, so this branch never throws from the
                // send. The item is urgent, so the watch gets it at once.
                try {
                    Tasks.await(Wearable.getDataClient(context).putDataItem(request.asPutDataRequest().setUrgent()))
                } catch (e: Exception) {
                    Log.d("PhoneWatchSync", "Couldn't publish the phone's state to the watch", e)
                }
            }
        }
        // The unit result, unless the kind 1 branch suspended.
        return ret
    }
}
