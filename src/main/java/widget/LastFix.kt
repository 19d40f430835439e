package widget

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * The last location fix of the "nearest" widgets: a point and the time it was taken, in epoch
 * milliseconds. Stored as JSON by [LastFixSerializer].
 */
@Serializable(with = LastFixSerializer::class)
data class LastFix(val latitude: Double, val longitude: Double, val epochMillis: Long) {
    /** The serializer's constructor: [seen] flags the fields read, and all three are required. */
    @OptIn(InternalSerializationApi::class)
    constructor(seen: Int, latitude: Double, longitude: Double, epochMillis: Long) : this(latitude, longitude, epochMillis) {
        if (seen and 7 != 7) throwMissingFieldException(seen, 7, LastFixSerializer.descriptor)
    }
}
