package a5

import com.mapbox.maps.extension.compose.style.interactions.LayerInteractionsState

/** Renamed Mapbox Compose LayerInteractionsState; [q] is its onClicked. */
class e_2 : LayerInteractionsState() {
    companion object {
        /** Sets [onClick] (scope, feature, context) -> Boolean as the layer's click handler. */
        @JvmStatic
        fun q(state: LayerInteractionsState, onClick: (Any?, Any?, Any?) -> Any?) {
            state.onClicked { feature, context -> onClick(this, feature, context) as Boolean }
        }
    }
}
