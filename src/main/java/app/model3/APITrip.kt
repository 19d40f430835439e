/*
 * Serializable trip record whose encoding goes through APITripSerializer; stops and tracks are
 * string-to-string maps, and the two last-stop fields default to null in the constructor.
 */
package app.model3

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer

@Serializable(with = APITripSerializer::class)
data class APITrip(
    val id: String,
    val interval: String,
    val stops: Map<String, String>,
    val tracks: Map<String, String>,
    val lastStopMade: String? = null,
    val lastStopDepartureTime: Long? = null,
    val isDelayed: Boolean,
    val isAssigned: Boolean,
    val scheduleDiscrepancy: Int,
    val delayedTime: Int,
    val routingId: String
) {
    /**
     * Slots 0 and 1 stay null for the plain string fields; PUBLICATION mode lets racing threads
     * each build a map serializer but keeps only one.
     */
    companion object {
        // Read by APITripSerializer at the indices of stops (2) and tracks (3).
        val `$childSerializers` = arrayOf<Lazy<KSerializer<*>>?>(
            null, null,
            lazy(LazyThreadSafetyMode.PUBLICATION) { MapSerializer(String.serializer(), String.serializer()) },
            lazy(LazyThreadSafetyMode.PUBLICATION) { MapSerializer(String.serializer(), String.serializer()) },
        )
    }
}
