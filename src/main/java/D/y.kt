package D

import app.map.state.MapCameraController
import com.mapbox.maps.MapView
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Bridge for an R8-merged suspend lambda of the map's viewport state: kind 10 runs each queued
 * camera command on the map view, in order, for as long as the map is composed.
 */
class y(
    val controller: MapCameraController,
    val view: MapView,
    val completion: Continuation<Any?>?,
    val kind: Int,
) : (Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? =
        suspend {
            for (command in controller.cameraChannel) (command as (MapView) -> Unit)(view)
        }.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
}
