/*
 * Handles each camera-change event from the map by first checking the view model's selected point;
 * while one is selected the event is ignored and the stored center stays unchanged. Otherwise the
 * new center is written to the view model, the previous center job is cancelled and replaced by a
 * new one on the view model's scope, and, when isEnabled holds true, a second task is launched on
 * the supplied scope with the camera ref, the event and the tracking state.
 */
package app.route.ui

import androidx.lifecycle.viewModelScope
import app.billing.TransitViewModel
import app.settings.MapPrefs
import com.mapbox.maps.CameraChanged
import com.mapbox.maps.CoordinateBounds
import app.tasks.W_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/**
 * Camera listener: while no point is selected, stores the new center, restarts the center job
 * and, when enabled, launches the tracking task.
 */
class CameraChangeListener(
    val viewModel: TransitViewModel,
    val mapStore: MapPrefs,
    val scope: CoroutineScope,
    val isEnabled: W_2<Boolean>,
    val cameraRef: Ref.ObjectRef<*>,
    val trackingState: W_2<*>,
) : FlowCollector<CameraChanged> {
    override suspend fun emit(event: CameraChanged) {
        if (viewModel.selectedPoint.value == null) {
            val center = event.cameraState.center
            viewModel.mapCenter.value = center
            // Cancelling before reassigning keeps at most one center job running; without it the
            // old job would go on after its reference was overwritten.
            viewModel.centerJob?.cancel()
            // showFavorites takes whatever showTrips holds at this moment.
            viewModel.showFavorites.value = viewModel.showTrips.value
            viewModel.centerJob = viewModel.viewModelScope.launch(
                block = h0.o0_2(mapStore, center, viewModel, null, 11),
            )
            val bounds: CoordinateBounds = cameraBounds
            if (isEnabled.value) {
                scope.launch(
                    l7.d.m,
                    block = I5.k_2(cameraRef, event, trackingState, null, 6),
                )
            }
        }
    }
}
