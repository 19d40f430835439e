package app.map.state

import android.content.Context
import android.util.Log
import androidx.datastore.preferences.core.MutablePreferences
import com.google.android.gms.internal.measurement.B1_2
import com.google.android.gms.tasks.Tasks
import com.google.android.gms.wearable.PutDataMapRequest
import com.google.android.gms.wearable.Wearable
import com.mapbox.maps.CameraChangedCoalesced
import g7.j_2
import io.goodservice.theweekendest.MainActivity
import app.settings.FlagWriter
import app.watch.trip.PhoneState
import app.watch.trip.WatchDataStore
import app.watch.trip.WatchSyncStore
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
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
            1, 2, 3, 4 -> {
                // Collectors R8 merged in from libraries (DataStore's update collector, a
                // frame-time callback, an API-34 view call, a map style node); those libraries run
                // their own, and the app starts none of these kinds.
            }
            5 -> {
                // The paid flag, mirrored into the "watch-sync" store that the watch's state reads.
                val hasPremiumAccess = p1 as Boolean
                val activity = payload as MainActivity
                WatchSyncStore(activity)
                val handler = WatchDataStore.getDataStore(activity)
                @Suppress("UNCHECKED_CAST")
                val event = FlagWriter(hasPremiumAccess, null, 9) as suspend (MutablePreferences) -> Any?
                val v = suspend { B1_2.v(handler, event) }.startCoroutineUninterceptedOrReturn(p2)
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
        // The unit result; only kind 5 can suspend, and it returns above.
        return ret
    }
}
