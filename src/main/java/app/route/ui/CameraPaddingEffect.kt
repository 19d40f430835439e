/*
 * Suspend lambda that, when run, eases the map camera to padding of 10 on the top, left and right
 * and bottomPadding at the bottom, then replaces the map's gesture settings. create copies the six
 * captured values into a new instance bound to a new continuation. invoke casts its first argument
 * to d7.z_2 but uses it for nothing else; it builds that copy and runs invokeSuspend on it at
 * once. The gesture flags depend on how zoom compares with zoomLimit and, when zoom is not above
 * the limit, on stationType.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.route.ui

import com.mapbox.maps.CameraOptions
import com.mapbox.maps.EdgeInsets
import com.mapbox.maps.extension.compose.MapState
import com.mapbox.maps.extension.compose.animation.viewport.MapViewportState
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

class CameraPaddingEffect(
    val mapController: MapViewportState,
    val zoom: Float,
    val zoomLimit: Float,
    val stateHolder: MapState,
    val bottomPadding: Float,
    val stationType: StopKind?,
    completion: Continuation<Any?>?,
) : F6.j_2(2, completion), (Any?, Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return CameraPaddingEffect(
            mapController,
            zoom,
            zoomLimit,
            stateHolder,
            bottomPadding,
            stationType,
            completion as Continuation<Any?>,
        ) as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val effect = create(p1 as d7.z_2, p2 as Continuation<*>) as CameraPaddingEffect
        effect.invokeSuspend(Result.success(Unit))
        return Unit
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val builder = CameraOptions.Builder()
        builder.padding(EdgeInsets(10.0, 10.0, bottomPadding.toDouble(), 10.0))
        val cameraOptions = builder.build()
        val animationOptions = w5.o(null, 0L, null, null)
        mapController.easeTo(cameraOptions, animationOptions)
        // Float.compareTo ranks NaN above every value, so a NaN zoom takes this branch, while an
        // equal zoom takes the else. For example, zoom 14 with zoomLimit 12 clears every flag
        // except m.
        if (zoom.compareTo(zoomLimit) > 0) {
            val settings = G5.a_2()
            settings.a = false
            settings.e = false
            settings.c = false
            settings.q = false
            settings.d = false
            settings.m = true
            stateHolder.gesturesSettings = settings.a()
        } else {
            val settings = G5.a_2()
            settings.a = false
            settings.e = false
            // A null stationType does not equal STATION, so c and q become true for null as well
            // as for every other kind.
            settings.c = stationType != StopKind.STATION
            settings.q = stationType != StopKind.STATION
            settings.d = false
            settings.m = true
            stateHolder.gesturesSettings = settings.a()
        }
        return Unit
    }
}
