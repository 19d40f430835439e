/*
 * Gives map projection names a value type, with mercator and globe predefined.
 */
package app.map.projection

data class ProjectionName(val value: String) {
    companion object {
        val MERCATOR = ProjectionName("mercator")
        val GLOBE = ProjectionName("globe")
    }
}
