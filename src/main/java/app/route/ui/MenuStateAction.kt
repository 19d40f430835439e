package app.route.ui

/**
 * The alert menu's "Notify me" entry (kind 2, [DepartureDropdownMenu]): closes the menu
 * ([menuExpanded]) and opens the arrival notification sheet ([sheetOpen]).
 */
@Suppress("UNUSED_PARAMETER")
class MenuStateAction(val menuExpanded: app.tasks.W_2<Boolean>, val sheetOpen: app.tasks.W_2<Boolean>, val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        menuExpanded.value = false
        sheetOpen.value = true
        return Unit
    }
}
