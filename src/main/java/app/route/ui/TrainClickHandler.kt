package app.route.ui

import com.mapbox.maps.interactions.FeaturesetFeature

/**
 * Click handler of the "train-positions" layer: passes the clicked train's "route-id" and
 * "trip-id" properties to [onTrainClick] and consumes the click.
 */
class TrainClickHandler(@JvmField val kind: Int, @JvmField val onTrainClick: Function2<Any?, Any?, Any?>) :
    (Any?, Any?, Any?) -> Any? {
    override fun invoke(p0: Any?, p1: Any?, p2: Any?): Any? {
        val properties = (p1 as FeaturesetFeature).getProperties()
        onTrainClick.invoke(properties.getString("route-id")!!, properties.getString("trip-id")!!)
        return java.lang.Boolean.TRUE
    }
}
