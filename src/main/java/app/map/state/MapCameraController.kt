/*
 * Keeps the camera state for a composed Mapbox MapView and queues camera commands for it. Callers
 * post moves to cameraChannel. MapContent runs the three observer composables and a disposable
 * effect, and each one leaves a restart lambda on its scope. MapEventTask kind 0 writes each
 * CameraChangedCoalesced state into cameraState, and the companion saver carries that value across
 * recreation.
 */
package app.map.state

import A0.M_2
import A6.r_2
import D.y
import W2.l_2
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.CameraState
import com.mapbox.maps.EdgeInsets
import com.mapbox.maps.MapView
import app.tasks.b_2
import app.tasks.e0_2
import app.tasks.o
import f7.n
import z6.A_2

class MapCameraController(
    initialState: CameraState,
) {

    // Camera commands, consumed while the map is composed.
    @JvmField
    val cameraChannel: f7.h_2 = r_2.a(Int.MAX_VALUE, 6, null)

    @JvmField
    val cameraState: e0_2 = b_2.x(
        if (initialState == DEFAULT_CAMERA_STATE) null else initialState
    )

    @JvmField
    val pendingCamera: e0_2 = b_2.x(null)

    @JvmField
    val overrideCamera: e0_2 = b_2.x(null)

    /**
     * This method and requestCameraMove only enqueue a command on cameraChannel, and they differ
     * only in the command they build; the map moves when the consumer reads that command.
     */
    fun animateCamera(cameraOptions: CameraOptions, animationOptions: w5.o? = null) {
        cameraChannel.n(A0.l_2(cameraOptions, 19, animationOptions))
    }

    fun requestCameraMove(options: CameraOptions) {
        cameraChannel.n(M_2(16, options))
    }

    fun MapContent(view: MapView, composer: o, changed: Int) {
        composer.b0(696501707)
        // Keeps the 0x70 bits of changed and sets bit 8, so changed 0x75 gives 0x78. The children
        // get this value, but the restart lambda keeps the raw changed.
        val compose = changed and 0x70 or 8
        observeCameraChanges(view, composer, compose)
        registerMapListeners(view, composer, compose)
        observeMapEvents(view, composer, compose)
        b_2.c(
            A_2.a,
            MapDisposableEffectLambda(this, view),
            composer,
        )
        // A null scope means nothing is restarted; otherwise the scope's d replays MapContent as
        // kind 0 with the original changed.
        val scope = composer.u()
        if (scope != null) {
            scope.d = MapContentUpdateLambda(this, view, changed, 0)
        }
    }

    fun observeMapEvents(view: MapView, composer: o, changed: Int) {
        composer.b0(-90155546)
        b_2.g(y(this, view, null, 10), composer, A_2.a)
        val scope = composer.u()
        if (scope != null) {
            scope.d = MapContentUpdateLambda(this, view, changed, 1)
        }
    }

    fun observeCameraChanges(view: MapView, composer: o, changed: Int) {
        composer.b0(-1454830646)
        b_2.g(F.a_2(this, view, null, 9), composer, A_2.a)
        val scope = composer.u()
        if (scope != null) {
            scope.d = MapContentUpdateLambda(this, view, changed, 2)
        }
    }

    fun registerMapListeners(view: MapView, composer: o, changed: Int) {
        composer.b0(-212785564)
        b_2.c(
            A_2.a,
            MapDisposableEffectLambda(view, this),
            composer,
        )
        val scope = composer.u()
        if (scope != null) {
            scope.d = MapContentUpdateLambda(this, view, changed, 3)
        }
    }

    companion object {
        // Saves the current camera state and restores a controller from it.
        @JvmField
        val saver = l_2(CameraStateSaverLambda, 13, CameraStateHolderFactory)

        // Treated as "no camera state yet".
        @JvmField
        val DEFAULT_CAMERA_STATE = CameraState(
            Point.fromLngLat(0.0, 0.0),
            EdgeInsets(0.0, 0.0, 0.0, 0.0),
            0.0,
            0.0,
            0.0,
        )
    }
}
