/*
 * Matches LaunchCameraReset except that it builds a CameraUpdateBlock, which also receives
 * viewModel and state. invoke passes that block with scope and l7.d.m to d7.B_2.w and returns the
 * result.
 */
package alerts

import app.billing.TransitViewModel
import com.mapbox.maps.extension.compose.animation.viewport.MapViewportState

class LaunchCameraUpdate(
    @JvmField val scope: d7.z_2,
    @JvmField val targetRef: kotlin.jvm.internal.y,
    @JvmField val viewModel: TransitViewModel,
    @JvmField val state: app.tasks.W_2,
    @JvmField val cameraState: MapViewportState,
    @JvmField val zoom: Float
) : M6.a_2 {
    override fun invoke(): Any? {
        val dispatcher = l7.d.m
        val block = CameraUpdateBlock(targetRef, viewModel, state, cameraState, zoom, null)
        return d7.B_2.w(scope, dispatcher, null, block, 2)
    }
}
