// Stand-in for Mapbox maps' MapboxMap: keeps camera, bounds, style, sources, layers and listeners; draws nothing.
package com.mapbox.maps

import com.mapbox.geojson.Point
import com.mapbox.maps.interactions.FeaturesetFeature
import com.mapbox.maps.plugin.gestures.GesturesPlugin
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlin.math.PI
import kotlin.math.ln
import kotlin.math.log2
import kotlin.math.max
import kotlin.math.min
import kotlin.math.tan

/**
 * The map a run can inspect and drive: [cameraState], [styleUri], [sources] and [layers] hold what
 * the app set; [setCamera] and [clickFeature] reach the app's listeners as real camera moves and
 * taps would. Width and height (pixels) are used only to fit cameras to coordinates.
 */
class MapboxMap(var width: Int = 1080, var height: Int = 1920) {
    var cameraState: CameraState = CameraState(Point.fromLngLat(0.0, 0.0), EdgeInsets(0.0, 0.0, 0.0, 0.0), 0.0, 0.0, 0.0)
        private set

    var bounds: CameraBoundsOptions? = null
        private set

    var styleUri: String? = null

    /** Sources by id, in the order they were added. */
    val sources = LinkedHashMap<String, StandInSource>()

    /** Layers by id, in the order they were added. */
    val layers = LinkedHashMap<String, StandInLayer>()

    /** Every event the map sends; the coroutine extensions filter it by type. */
    val events = MutableSharedFlow<Any>(extraBufferCapacity = 256)

    private val gestures = GesturesPlugin()

    /** Applies the set fields of [options] and sends CameraChanged to the listeners. */
    fun setCamera(options: CameraOptions) {
        val old = cameraState
        cameraState = CameraState(
            options.center ?: old.center,
            options.padding ?: old.padding,
            options.zoom ?: old.zoom,
            options.bearing ?: old.bearing,
            options.pitch ?: old.pitch,
        )
        events.tryEmit(CameraChanged(cameraState))
        events.tryEmit(CameraChangedCoalesced(cameraState))
    }

    fun setBounds(options: CameraBoundsOptions) {
        bounds = options
    }

    fun gesturesPlugin(block: GesturesPlugin.() -> Unit) {
        gestures.block()
    }

    fun addSource(source: StandInSource) {
        sources[source.sourceId] = source
        events.tryEmit(SourceAdded(source.sourceId))
    }

    fun removeSource(sourceId: String) {
        if (sources.remove(sourceId) != null) events.tryEmit(SourceRemoved(sourceId))
    }

    fun addLayer(layer: StandInLayer) {
        layers[layer.layerId] = layer
    }

    fun removeLayer(layerId: String) {
        layers.remove(layerId)
    }

    /** A tap on the map at [point]: sent to the map click listeners. */
    fun click(point: Point): Boolean = gestures.click(point)

    /**
     * A tap on the feature with id (or "id" property) [featureId] of layer [layerId]: sent to that
     * layer's click handlers, then, if none consumed it, to the map click listeners.
     */
    fun clickFeature(layerId: String, featureId: String): Boolean {
        val layer = layers[layerId] ?: error("no layer $layerId")
        val feature = sources[layer.sourceId]?.features?.firstOrNull {
            it.id() == featureId || (it.hasProperty("id") && it.getStringProperty("id") == featureId)
        } ?: error("no feature $featureId in source ${layer.sourceId}")
        val point = feature.geometry() as? Point
        val context = InteractionContext(point, null)
        return layer.click(FeaturesetFeature(feature, layerId), context) || (point != null && click(point))
    }

    /** The camera that shows all of [points] inside the padding of [camera], keeping its bearing and pitch. */
    fun cameraForCoordinates(points: List<Point>, camera: CameraOptions): CameraOptions {
        if (points.isEmpty()) return camera
        val xs = points.map { mercatorX(it.longitude()) }
        val ys = points.map { mercatorY(it.latitude()) }
        val padding = camera.padding ?: EdgeInsets(0.0, 0.0, 0.0, 0.0)
        val spanX = max(xs.max() - xs.min(), 1e-9)
        val spanY = max(ys.max() - ys.min(), 1e-9)
        val room = min((width - padding.left - padding.right) / spanX, (height - padding.top - padding.bottom) / spanY)
        val zoom = log2(max(room, 1.0) / 512.0).coerceIn(0.0, 22.0)
        val center = Point.fromLngLat(
            (xs.max() + xs.min()) / 2 * 360.0 - 180.0,
            Math.toDegrees(2 * kotlin.math.atan(kotlin.math.exp(PI * (1 - (ys.max() + ys.min())))) - PI / 2),
        )
        return CameraOptions(center, camera.padding, camera.anchor, zoom, camera.bearing ?: cameraState.bearing, camera.pitch ?: cameraState.pitch)
    }

    /** Camera, bounds, style, sources (feature count, first ids) and layers, one per line. */
    fun describe(): String = buildString {
        appendLine("camera: $cameraState")
        bounds?.let { appendLine("bounds: $it") }
        appendLine("style: $styleUri")
        for (source in sources.values) {
            val ids = source.features.take(5).map { it.id() ?: (if (it.hasProperty("id")) it.getStringProperty("id") else "?") }
            val users = layers.values.filter { it.sourceId == source.sourceId }.map { it.layerId }
            appendLine("source ${source.sourceId} (layers $users): ${source.features.size} features, ids $ids")
        }
        for (layer in layers.values) appendLine("layer ${layer.layerId} (source ${layer.sourceId}): ${layer.describe()}")
    }

    private fun mercatorX(lon: Double) = (lon + 180.0) / 360.0

    private fun mercatorY(lat: Double) = (1 - ln(tan(PI / 4 + Math.toRadians(lat) / 2)) / PI) / 2
}
