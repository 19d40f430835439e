package app.model3

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Kind of a service irregularity as the server names it.
 */
@Serializable
@SerialName("io.goodservice.theweekendest.model.ServiceIrregularityType")
enum class ServiceIrregularityType {
    @SerialName("Slow") SLOW,
    @SerialName("LongHeadway") LONG_HEADWAY,
}
