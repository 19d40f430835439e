/*
 * Restores a MapCameraController from a saved CameraState; pairs with CameraStateSaverLambda in
 * MapCameraController.saver.
 */
package app.map.state

import M6.d
import com.mapbox.maps.CameraState
import kotlin.jvm.internal.n_2

object CameraStateHolderFactory : n_2(1), d<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        val state = p1 as CameraState
        return MapCameraController(state)
    }
}
