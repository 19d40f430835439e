package A0

import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapView

/**
 * Bridge for an R8-merged lambda class of the map's viewport state: kind 16 is the camera command
 * "set these camera options", run on the map view when the state's command queue is read.
 */
class M_2(val kind: Int, val options: CameraOptions) : (MapView) -> Unit {
    override fun invoke(view: MapView) {
        view.mapboxMap.setCamera(options)
    }
}
