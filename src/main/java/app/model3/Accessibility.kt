/*
 * Serializable holder pairing a list of Direction values with advisory text strings.
 */
package app.model3

import kotlinx.serialization.Serializable

@Serializable
data class Accessibility(val directions: List<Direction>, val advisories: List<String>)
