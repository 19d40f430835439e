package app.model3

/**
 * The lists are star-projected, so element types are not checked here.
 */
data class DrawnTrack(
    val points: List<*>,
    val offsets: List<*>,
    val trackPointIndices: List<*>
) {
}
