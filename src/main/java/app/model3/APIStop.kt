/*
 * Serializable stop record with route names mapped to direction lists, for both live and scheduled
 * service, plus transfers, connections and accessibility.
 */
package app.model3

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * If transfers or busTransfers are missing from the input, they fall back to empty lists.
 */
@Serializable
@SerialName("io.goodservice.theweekendest.model.APIStop")
data class APIStop(
    val id: String,
    val routes: Map<String, List<Direction>>,
    val scheduledRoutes: Map<String, List<Direction>>,
    val transfers: List<String>? = listOf(),
    val busTransfers: List<BusTransfer>? = listOf(),
    val connections: List<ConnectionTransfer>?,
    val accessibility: Accessibility?,
) {
    companion object
}
