/*
 * Holds alert lists keyed by string, serialized under a fixed qualified serial name.
 */
package app.model3

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("io.goodservice.theweekendest.model.APIMtaAlertsCollection")
data class APIMtaAlertsCollection(
    val alerts: Map<String, List<MtaAlert>>
)
