package app.effects

import app.billing.TransitViewModel

/**
 * A map effect of the view model, run with the composed map view. Kind 4 marks the map ready once
 * the map content is composed.
 */
class ViewModelEffect(
    val viewModel: TransitViewModel,
    completion: D6.e_2<Any?>?,
    val kind: Int,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        viewModel.isMapReady.value = true
        return Unit
    }
}
