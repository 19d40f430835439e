/*
 * On invoke, builds a CameraResetBlock from targetRef, cameraState and zoom and hands it, with
 * scope and l7.d.m, to d7.B_2.w, returning that call's result.
 */
package alerts

import com.mapbox.maps.extension.compose.animation.viewport.MapViewportState

class LaunchCameraReset(
    @JvmField val scope: d7.z_2,
    @JvmField val targetRef: kotlin.jvm.internal.y,
    @JvmField val cameraState: MapViewportState,
    @JvmField val zoom: Float
) : M6.a_2 {
    override fun invoke(): Any? {
        val dispatcher = l7.d.m
        val block = CameraResetBlock(targetRef, cameraState, zoom, null)
        return d7.B_2.w(scope, dispatcher, null, block, 2)
    }
}
