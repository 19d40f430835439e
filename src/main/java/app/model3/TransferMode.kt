package app.model3

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * How an external connection is reached. The order (bus, airport, ferry, subway, rail) is the one
 * the connection icons are picked by.
 */
@Serializable
@SerialName("io.goodservice.theweekendest.model.ConnectionMode")
enum class TransferMode {
    @SerialName("bus") BUS,
    @SerialName("plane") AIRPORT,
    @SerialName("ship") FERRY,
    @SerialName("subway") SUBWAY,
    @SerialName("train") RAIL,
}
