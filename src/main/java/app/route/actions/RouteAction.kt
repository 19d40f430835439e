package app.route.actions

import androidx.compose.runtime.MutableState

/** The trip menu's line entry (kind 7): closes the menu and opens the line [routeId] with [onSelect]. */
@Suppress("UNUSED_PARAMETER")
class RouteAction(
    val onSelect: (String) -> Unit,
    val routeId: String,
    val menuExpanded: MutableState<Boolean>,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        menuExpanded.value = false
        onSelect(routeId)
    }
}
