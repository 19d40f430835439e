/*
 * Reacts to a change of map mode in four steps: it publishes the mode to the view model, sets the
 * bottom sheet's interaction state, moves the camera or launches work on the IO dispatcher, and
 * finally records the mode. Station mode remembers its station id in pendingId. A later call that
 * leaves station mode moves that id into targetId and may use it to start CountFlow. modeState
 * holds the previous mode until the last step of run, so each call compares the new mode with the
 * one before it.
 */
package app.route.ui

import androidx.compose.runtime.MutableState
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.CoordinateBounds
import com.mapbox.maps.EdgeInsets
import app.map.state.MapCameraController
import app.map.events.MapEffects
import app.billing.TransitViewModel
import app.map.ReportTask
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MapStateSync(
    private val viewModel: TransitViewModel,
    private val mode: MapMode?,
    private val ids: List<String>,
    private val bottomSheet: MapEffects,
    private val scope: CoroutineScope,
    private val cameraHelper: MapCameraController,
    private val onReady: AlertsRefreshAction,
    private val isEnabled: MutableState<Boolean>,
    private val isDetailing: MutableState<Boolean>,
    private val markerRef: Ref.ObjectRef<Any?>,
    private val pendingId: MutableState<String?>,
    private val modeState: MutableState<MapMode?>,
    private val targetId: MutableState<String?>,
    private val latitude: MutableState<Double?>,
    private val longitude: MutableState<Double?>,
    private val bottomPadding: Float
) {
    suspend fun run() {
        viewModel.selectedPoint.value = mode

        // STATION maps to 1, null to -1 and any other mode to 0; -1 has no case of its own and
        // falls to the else branch.
        val branch = when (mode) {
            MapMode.STATION -> 1
            null -> -1
            else -> 0
        }

        var newBounds: CoordinateBounds? = null

        when (branch) {
            0 -> {
                val states0 = G5.a_2().apply {
                    a = false
                    e = false
                    c = true
                    q = true
                    d = false
                    m = true
                }.a()
                bottomSheet.interactionState.value = states0
            }

            1 -> {
                // With no ids, or an id missing from the stop map, run returns here after
                // selectedPoint is set but before modeState is updated, so the next call still
                // sees the older mode.
                val stationId = ids.firstOrNull() ?: return
                val station = viewModel.getStopsById()[stationId] ?: return

                val states1 = G5.a_2().apply {
                    a = false
                    e = false
                    c = false
                    q = false
                    d = false
                    m = true
                }.a()
                bottomSheet.interactionState.value = states1

                newBounds = cameraBounds
                isEnabled.value = false

                // ReportTask only runs while detailing, and it receives isEnabled just after it
                // was set to false.
                if (isDetailing.value) {
                    scope.launch(Dispatchers.IO, block = ReportTask(markerRef, station, isEnabled, 7))
                }

                pendingId.value = stationId
            }

            else -> {
                newBounds = cameraBounds

                // modeState still holds the mode from the previous call here, so this checks
                // whether the map is leaving station mode.
                if (modeState.value == MapMode.STATION) {
                    targetId.value = pendingId.value
                    pendingId.value = null

                    // The station looked up below is null when the id is missing from the stop
                    // map, and it is passed to CountFlow as is.
                    if (isEnabled.value && isDetailing.value && targetId.value != null) {
                        val markerId = targetId.value!!
                        val station = viewModel.getStopsById()[markerId]
                        scope.launch(Dispatchers.IO, block = CountFlow(markerRef, station, onReady, cameraHelper))
                    } else {
                        val fallbackOptions = CameraOptions.Builder()
                            .zoom(14.0)
                            .build()
                        cameraHelper.updateCamera(fallbackOptions)
                    }
                } else {
                    if (modeState.value == MapMode.STATION) {
                        this.targetId.value = this.pendingId.value
                        this.pendingId.value = null
                    }
                    // When detailing, the camera is left to onReady. Otherwise it zooms to 14,
                    // centred on the stored position only if both coordinates are present, with
                    // bottomPadding as the bottom inset.
                    if (this.isDetailing.value) {
                        onReady.invoke()
                    } else {
                        val lat = this.latitude.value
                        val lng = this.longitude.value
                        if (lat != null && lng != null) {
                            val optionsWithCenter = CameraOptions.Builder()
                                .center(Point.fromLngLat(this.longitude.value!!, this.latitude.value!!))
                                .zoom(14.0)
                                .padding(EdgeInsets(10.0, 10.0, this.bottomPadding.toDouble(), 10.0))
                                .build()
                            cameraHelper.updateCamera(optionsWithCenter)
                        } else {
                            val optionsNoCenter = CameraOptions.Builder()
                                .zoom(14.0)
                                .padding(EdgeInsets(10.0, 10.0, this.bottomPadding.toDouble(), 10.0))
                                .build()
                            cameraHelper.updateCamera(optionsNoCenter)
                        }
                    }
                }

                // Same field values as branch 0; the station branch differs only in c and q being
                // false.
                val states2 = G5.a_2().apply {
                    a = false
                    e = false
                    c = true
                    q = true
                    d = false
                    m = true
                }.a()
                bottomSheet.interactionState.value = states2
            }
        }

        newBounds = cameraBounds
        // Recorded last so that the next call compares against this mode.
        modeState.value = mode
    }
}
