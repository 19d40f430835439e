/*
 * Alert with title, subtitle, url and integer version, encoded by ApiServerAlertSerializer.
 */
package app.model3

import kotlinx.serialization.Serializable

@Serializable(with = ApiServerAlertSerializer::class)
data class APIServerAlert(
    val title: String,
    val subtitle: String,
    val url: String,
    val version: Int
)
