package widget

import kotlinx.serialization.Serializable

/**
 * The last location fix a widget used: where, and when in epoch milliseconds.
 */
@Serializable(with = LastFixSerializer::class)
data class LastFix(val latitude: Double, val longitude: Double, val epochMillis: Long) {
    // Deserialization constructor for LastFixSerializer; absent elements arrive as zeros.
    @Suppress("UNUSED_PARAMETER")
    constructor(seen: Int, latitude: Double, longitude: Double, epochMillis: Long) : this(latitude, longitude, epochMillis)
}
