/*
 * Serializable top-level container that carries every stop in one stops list.
 */
package app.model3

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("io.goodservice.theweekendest.model.APIStopsCollection")
data class APIStopsCollection(
    val stops: List<APIStop>,
) {
    companion object
}
