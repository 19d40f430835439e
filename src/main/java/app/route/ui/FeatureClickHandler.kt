package app.route.ui

import com.mapbox.maps.InteractionContext
import com.mapbox.maps.interactions.FeaturesetFeature

/**
 * Handles a click on a map feature: passes the feature's "id", "stop-id" or
 * "route-id" property (chosen by kind) to the callback and consumes the click.
 */
class FeatureClickHandler(@JvmField val callback: (Any?) -> Any?, @JvmField val kind: Int) :
    (Any?, Any?, Any?) -> Any? {

    /**
     * Each argument is cast first, so arguments of the wrong type throw ClassCastException before
     * the callback runs.
     */
    override fun invoke(p0: Any?, p1: Any?, p2: Any?): Any? {
        val p0 = p0 as Y4.a_2
        val p1 = p1 as FeaturesetFeature
        val p2 = p2 as InteractionContext
        return when (kind) {
            0 -> {
                // A feature without this property throws here and never reaches the callback.
                // Every clickable feature must therefore carry the property.
                val propertyString = p1.getProperties().getString("id")!!
                callback.invoke(propertyString)
                java.lang.Boolean.TRUE
            }
            1 -> {
                val propertyString = p1.getProperties().getString("stop-id")!!
                callback.invoke(propertyString)
                java.lang.Boolean.TRUE
            }
            else -> {
                // Every kind other than 0 and 1 reads "route-id".
                val propertyString = p1.getProperties().getString("route-id")!!
                callback.invoke(propertyString)
                java.lang.Boolean.TRUE
            }
        }
    }
}
