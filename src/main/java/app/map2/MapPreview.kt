/*
 * Draws the MapComposables content for the given map between startRestartGroup and
 * endRestartGroup.
 */
package app.map2

import app.mapcontent.MapComposables
import app.restart.RestartLambda
import app.runtime.UiComposer
import com.mapbox.maps.MapboxMap

class MapPreview {
    companion object {
        @JvmField
        val instance = MapPreview()
    }

    fun MapContent(mapboxMap: MapboxMap, composer: UiComposer, changed: Int) {
        composer.startRestartGroup(461760989)
        MapComposables.instance.Content(mapboxMap, composer, 8)
        // A null scope leaves nothing to attach, so the method returns early.
        val scope = composer.endRestartGroup() ?: return
        // lets the runtime recompose this content on its own
        scope.block = RestartLambda(changed, 20, this, mapboxMap)
    }
}
