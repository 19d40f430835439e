/*
 * Holds north and south routings, each a list of string lists.
 */
package app.model3

data class DirectionalRoutings(
    val northRoutings: List<List<String>>,
    val southRoutings: List<List<String>>
) {
}
