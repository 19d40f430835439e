/*
 * Runs as the success action of a Mapbox Expected result, logging a debug line that calls the
 * layer persistent when kind is 0, then passing the layer's position and id to the owner's
 * listener.
 */
package app.map.layers

import com.mapbox.bindgen.Expected
import com.mapbox.bindgen.None
import com.mapbox.maps.MapboxLogger

class LayerAddAction(val owner: LayerNode, val kind: Int) : Expected.Action<None> {

    override fun run(eventType: None) {
        when (this.kind) {
            0 -> {
                MapboxLogger.logD("LayerNode", "Added persistent layer: " + owner.layer)
                // With no listener set, only the log line is written.
                owner.listener?.onLayerAdded(owner.position, owner.layerId)
            }
            else -> {
                MapboxLogger.logD("LayerNode", "Added layer: " + owner.layer)
                owner.listener?.onLayerAdded(owner.position, owner.layerId)
            }
        }
    }
}
