/*
 * An ok flag defaulting to true, paired with an optional message.
 */
package app.watch.trip

import kotlinx.serialization.Serializable

@Serializable(with = WatchActionResultSerializer::class)
internal data class WatchActionResult(
    val ok: Boolean = true,
    val message: String? = null,
)
