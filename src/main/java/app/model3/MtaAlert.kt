/*
 * Serializable MTA alert where stationsAffected defaults to an empty list and direction to null
 * when absent.
 */
package app.model3

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("io.goodservice.theweekendest.model.MtaAlert")
data class MtaAlert(
    val id: String,
    val type: String,
    val header: String,
    val description: String?,
    val stationsAffected: List<String>? = emptyList(),
    val direction: Direction? = null,
)
