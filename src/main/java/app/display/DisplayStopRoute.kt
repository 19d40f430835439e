/*
 * Pairs a DisplayRoute with an optional Direction value, which may be null.
 */
package app.display

import app.model3.Direction

data class DisplayStopRoute(
    val route: DisplayRoute,
    val oneDirection: Direction?,
)
