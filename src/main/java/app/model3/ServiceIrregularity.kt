/*
 * Serializable irregularity that pairs a typed kind with a description and, optionally, the ids of
 * affected stations.
 */
package app.model3

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Unlike ServiceChange, stationsAffected has no empty-list default here.
 */
@Serializable
@SerialName("io.goodservice.theweekendest.model.ServiceIrregularity")
data class ServiceIrregularity(
    val type: ServiceIrregularityType,
    val description: String,
    val stationsAffected: List<String>?,
) {
    companion object
}
