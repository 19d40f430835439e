package app.route.ui

/**
 * Two flags of the station menu at once. Kind 0 flips [first] (the "filter arrivals" toggle) and
 * closes the menu ([second]); kind 1 clears both (the dialog and the menu close together).
 */
class StatePairAction(
    val first: app.tasks.W_2<Boolean>,
    val second: app.tasks.W_2<Boolean>,
    val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        first.value = if (kind == 0) !first.value else false
        second.value = false
        return Unit
    }
}
