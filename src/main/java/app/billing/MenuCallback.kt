package app.billing

/**
 * A menu entry's three-argument selection (kind 1: a station with its route and trip): closes the
 * menu, then hands the arguments on to [onSelect].
 */
class MenuCallback(
    val onSelect: (Any?, Any?, Any?) -> Any?,
    val menuExpanded: app.tasks.W_2<Boolean>,
    val kind: Int,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        menuExpanded.value = false
        onSelect(p1, p2, p3)
        return Unit
    }
}
