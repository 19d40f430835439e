/*
 * Moves the map camera once to the position held in latitudeState and longitudeState.
 * invokeSuspend does nothing while fitDone is true or either coordinate is null. Otherwise it sets
 * fitDone to true and passes mapController a CameraOptions with that center, zoom 14 and edge
 * padding. invoke builds a fresh copy through create and runs invokeSuspend on it straight away.
 */
package app.route.ui

import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.CoordinateBounds
import com.mapbox.maps.EdgeInsets
import com.mapbox.maps.extension.compose.animation.viewport.MapViewportState

final class CameraFitEffect constructor(val mapController: MapViewportState, val fitDone: app.tasks.W_2<Boolean>, val latitudeState: app.tasks.M0_2<Double?>, val longitudeState: app.tasks.M0_2<Double?>, val bottomPadding: Float, completion: D6.e_2<Any?>?) : F6.j_2(2, completion), M6.f_2<Any?, Any?, Any?> {
    public override fun create(value: Any?, completion: D6.e_2<*>): D6.e_2<Unit> {
        val longitude: app.tasks.M0_2<Double?> = this.longitudeState
        val padding: Float = this.bottomPadding
        @Suppress("UNCHECKED_CAST")
        return CameraFitEffect(this.mapController, this.fitDone, this.latitudeState, longitude, padding, completion as D6.e_2<Any?>)
    }

    public override fun invoke(p0: Any?, p1: Any?): Any {
        val effect: CameraFitEffect = create(p0 as d7.z_2, p1 as D6.e_2<*>) as CameraFitEffect
        val unit: Unit = z6.A_2.a
        effect.invokeSuspend(Result.success(unit))
        return unit
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        z6.a_2.e(result)
        val bounds: CoordinateBounds = cameraBounds
        // After fitDone is set, later runs leave the camera alone even if the coordinates change.
        if (!(this.fitDone.value as Boolean)) {
            if ((this.latitudeState.value as Double?) != null && (this.longitudeState.value as Double?) != null) {
                this.fitDone.value = true
                val builder: CameraOptions.Builder = CameraOptions.Builder()
                val longitude: Double = (this.longitudeState.value as Double?)!!
                val latitude: Double = (this.latitudeState.value as Double?)!!
                // Point.fromLngLat takes longitude first, the reverse of the latitude, longitude
                // order of the states.
                builder.center(Point.fromLngLat(longitude, latitude))
                builder.zoom(14.0)
                // EdgeInsets takes top, left, bottom and right in that order, so a bottomPadding
                // of 120f gives 10, 10, 120, 10.
                builder.padding(EdgeInsets(10.0, 10.0, this.bottomPadding.toDouble(), 10.0))
                val options: CameraOptions = builder.build()
                this.mapController.setCameraOptions(options)
            }
        }
        return z6.A_2.a
    }
}
