/*
 * Serializable service change record; it has no @SerialName, so its serial name is the class's
 * fully qualified name.
 */
package app.model3

import kotlinx.serialization.Serializable

@Serializable
data class ServiceChange(
    val types: List<String>,
    val description: String,
    val stationsAffected: List<String>? = listOf(),
    val isLongTerm: Boolean,
) {
    companion object
}
