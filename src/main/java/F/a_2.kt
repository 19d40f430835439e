package F

import app.map.state.MapCameraController
import app.map.state.MapEventTask
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.CameraState
import com.mapbox.maps.MapView
import com.mapbox.maps.coroutine.cameraChangedCoalescedEvents
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Bridge for an R8-merged suspend lambda of the map's viewport state: kind 9 puts a newly bound
 * map where the state's camera already is, then follows the map's camera, handing each coalesced
 * camera change to MapEventTask kind 0, which stores it in the state.
 */
class a_2(
    val controller: MapCameraController,
    val view: MapView,
    val completion: Continuation<Any?>?,
    val kind: Int,
) : (Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? =
        suspend {
            (controller.cameraState.value as CameraState?)?.let {
                view.mapboxMap.setCamera(CameraOptions(it.center, it.padding, null, it.zoom, it.bearing, it.pitch))
            }
            view.mapboxMap.cameraChangedCoalescedEvents.collect(MapEventTask(0, controller))
        }.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
}
