/*
 * Registers map layer content at the "route-outlines" layer position. It wraps a TransitMapLayers
 * composable over all fifteen fields and puts it into the map held in the argument's field a. The
 * key is a LayerPosition whose only set value is that name.
 */
package app.route.ui

import com.mapbox.maps.LayerPosition

class RouteOutlineLayerContent(
    @JvmField val sourceA: j5.a_2,
    @JvmField val sourceB: j5.a_2,
    @JvmField val sourceC: j5.a_2,
    @JvmField val visible: Boolean,
    @JvmField val style: StopKind?,
    @JvmField val segments: List<String>,
    @JvmField val route: app.billing.TransitViewModel,
    @JvmField val routeId: String?,
    @JvmField val tag: String?,
    @JvmField val content: (Any?) -> Unit,
    @JvmField val colors: app.tasks.M0_2<Boolean>,
    @JvmField val stateA: app.tasks.M0_2<Boolean>,
    @JvmField val stateB: app.tasks.M0_2<Boolean?>,
    @JvmField val position: Function2<Any?, Any?, Any?>,
    @JvmField val stateC: app.tasks.M0_2<Boolean>,
) : (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? {
        val start = arg as T4.h_2
        val composable = p0.d(TransitMapLayers(
            sourceA, sourceB, sourceC, visible, style, segments,
            route, routeId, tag, content, colors, stateA,
            stateB, position, stateC), true, -1609964160)
        val name = LayerPosition(null, "route-outlines", null)
        val composables = start.a
        // A second registration under an equal LayerPosition fails here with
        // IllegalArgumentException instead of replacing the first.
        require(!composables.containsKey(name)) { "LayerPosition [$name] already has content." }
        composables[name] = composable
        return Unit
    }
}
