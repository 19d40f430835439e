/*
 * Save half of MapCameraController.saver: returns the holder's current cameraState value, which is
 * null when no state is set.
 */
package app.map.state

import M6.f_2
import com.mapbox.maps.CameraState
import kotlin.jvm.internal.n_2

object CameraStateSaverLambda : n_2(2), f_2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val saverScope = p1 as q0.b_2
        val holder = p2 as MapCameraController
        return holder.cameraState.value as CameraState?
    }
}
