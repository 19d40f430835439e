package app.model3

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Borough of a station, coded as in the station file ("M", "Bk", "Bx", "Q", "SI"); label is the
 * name used in direction headers.
 */
@Serializable
@SerialName("io.goodservice.theweekendest.model.Borough")
enum class Borough(val label: String) {
    @SerialName("M") MANHATTAN("Manhattan"),
    @SerialName("Bk") BROOKLYN("Brooklyn"),
    @SerialName("Bx") THE_BRONX("The Bronx"),
    @SerialName("Q") QUEENS("Queens"),
    @SerialName("SI") STATEN_ISLAND("Staten Island"),
}
