// Stand-in for the Mapbox Compose extension's layer interactions (the click handler of a layer).
package com.mapbox.maps.extension.compose.style.interactions

import com.mapbox.maps.InteractionContext
import com.mapbox.maps.interactions.FeaturesetFeature

/** Receiver of a feature click handler. */
class FeaturesetFeatureScope

/** The click handler set on one layer; setting it again (on recomposition) replaces it. */
open class LayerInteractionsState {
    var clickHandler: (FeaturesetFeatureScope.(FeaturesetFeature, InteractionContext) -> Boolean)? = null
        private set

    fun onClicked(onClick: FeaturesetFeatureScope.(FeaturesetFeature, InteractionContext) -> Boolean) {
        clickHandler = onClick
    }

    /** Sends a click to the handler; true when it consumed it. */
    fun click(feature: FeaturesetFeature, context: InteractionContext): Boolean =
        clickHandler?.invoke(FeaturesetFeatureScope(), feature, context) ?: false
}
