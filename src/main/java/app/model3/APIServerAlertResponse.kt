/*
 * Serializable response that wraps a single server alert; the alert field is nullable.
 */
package app.model3

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("io.goodservice.theweekendest.model.APIServerAlertResponse")
data class APIServerAlertResponse(
    val alert: APIServerAlert?,
) {
    companion object
}
