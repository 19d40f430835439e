package A0

import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.animation.MapAnimationOptions
import com.mapbox.maps.plugin.animation.camera

/**
 * Bridge for an R8-merged lambda class of the map's viewport state: kind 19 is the camera command
 * "ease to these camera options", run on the map view when the state's command queue is read.
 */
class l_2(val options: CameraOptions, val kind: Int, val animationOptions: MapAnimationOptions?) : (MapView) -> Unit {
    override fun invoke(view: MapView) {
        view.camera.easeTo(options, animationOptions)
    }
}
