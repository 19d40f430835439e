// Stand-in for Mapbox maps' camera animations plugin (MapView.camera and its easeTo).
package com.mapbox.maps.plugin.animation

import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapView
import com.mapbox.maps.MapboxMap

/** Moves the camera of one map; the stand-in applies each change at once. */
class CameraAnimationsPlugin internal constructor(private val map: MapboxMap) {
    fun easeTo(cameraOptions: CameraOptions, animationOptions: MapAnimationOptions? = null) {
        map.setCamera(cameraOptions)
    }
}

/** The camera plugin of this map view. */
val MapView.camera: CameraAnimationsPlugin
    get() = CameraAnimationsPlugin(mapboxMap)
