/*
 * Version triple ordered by major, then minor, then patch.
 */
package app.model3

data class SemanticVersion(val major: Int, val minor: Int, val patch: Int) : Comparable<SemanticVersion> {
    fun compareVersions(other: SemanticVersion): Int = when {
        // Returns the raw difference, not -1/0/1: comparing 1.4.0 with 1.2.9 gives 4 - 2 = 2.
        major != other.major -> major - other.major
        minor != other.minor -> minor - other.minor
        else -> patch - other.patch
    }

    override fun compareTo(other: SemanticVersion): Int = compareVersions(other)
}
