/*
 * Holds a route's identity, name, display colors and an optional alternate name.
 */
package app.display

data class DisplayRoute(
    val id: String,
    val name: String,
    val color: String,
    val textColor: String,
    val alternateName: String?
)
