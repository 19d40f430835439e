/*
 * Implements kotlinx.serialization's GeneratedSerializer for StartTripTrackerRequest. The
 * descriptor fixes eight element indices that serialize, deserialize and childSerializers all rely
 * on. serialize writes the two required strings and then each optional field only when non-null or
 * when the format asks for defaults. deserialize walks whatever indices the decoder reports,
 * tracks the required fields in a bitmask, and throws on an unknown index or a missing required
 * field.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.watch.trip

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object StartTripTrackerRequestSerializer : GeneratedSerializer<StartTripTrackerRequest> {
    /**
     * Element order sets the indices: 0 tripId, 1 routeId, 2–5 stop ids, 6–7 counts. Reordering
     * would shift every index used below.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("io.goodservice.theweekendest.watch.StartTripTrackerRequest") {
        element<String>("tripId")
        element<String>("routeId")
        element<String?>("endStopId", isOptional = true)
        element<String?>("startStopId", isOptional = true)
        element<String?>("requestEndStopId", isOptional = true)
        element<String?>("requestStartStopId", isOptional = true)
        element<Int?>("journeyStopsCount", isOptional = true)
        element<Int?>("trackedStopsCount", isOptional = true)
    }

    override fun serialize(encoder: Encoder, value: StartTripTrackerRequest) {
        val output = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.tripId)
        output.encodeStringElement(descriptor, 1, value.routeId)
        // Example: endStopId null with defaults off, so the key is omitted and decoding leaves it
        // null. If shouldEncodeElementDefault returns true, an explicit null is written instead.
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.endStopId != null) {
            output.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.endStopId)
        }
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.startStopId != null) {
            output.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.startStopId)
        }
        if (output.shouldEncodeElementDefault(descriptor, 4) || value.requestEndStopId != null) {
            output.encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.requestEndStopId)
        }
        if (output.shouldEncodeElementDefault(descriptor, 5) || value.requestStartStopId != null) {
            output.encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.requestStartStopId)
        }
        if (output.shouldEncodeElementDefault(descriptor, 6) || value.journeyStopsCount != null) {
            output.encodeNullableSerializableElement(descriptor, 6, Int.serializer(), value.journeyStopsCount)
        }
        if (output.shouldEncodeElementDefault(descriptor, 7) || value.trackedStopsCount != null) {
            output.encodeNullableSerializableElement(descriptor, 7, Int.serializer(), value.trackedStopsCount)
        }
        output.endStructure(descriptor)
    }

    /**
     * The entries must match the descriptor's order and nullability index by index.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val stringNullable = String.serializer().nullable
        val intNullable = Int.serializer().nullable
        return arrayOf(String.serializer(), String.serializer(), stringNullable, stringNullable, stringNullable, stringNullable, intNullable, intNullable)
    }

    override fun deserialize(decoder: Decoder): StartTripTrackerRequest {
        val input = decoder.beginStructure(descriptor)
        // Bit 1 marks tripId and bit 2 marks routeId; optional fields are not tracked because null
        // is already their fallback.
        var seen = 0
        var tripId: String? = null
        var routeId: String? = null
        var endStopId: String? = null
        var startStopId: String? = null
        var requestEndStopId: String? = null
        var requestStartStopId: String? = null
        var journeyStopsCount: Int? = null
        var trackedStopsCount: Int? = null
        var done = false
        while (!done) {
            // -1 ends the loop. Elements may arrive in any order, and a repeated index overwrites
            // the earlier value.
            when (val index = input.decodeElementIndex(descriptor)) {
                -1 -> done = true
                0 -> {
                    tripId = input.decodeStringElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    routeId = input.decodeStringElement(descriptor, 1)
                    seen = seen or 2
                }
                // Each optional element passes its previous value as the old value, and the
                // decoded result replaces it.
                2 -> endStopId = input.decodeNullableSerializableElement(descriptor, 2, String.serializer(), endStopId)
                3 -> startStopId = input.decodeNullableSerializableElement(descriptor, 3, String.serializer(), startStopId)
                4 -> requestEndStopId = input.decodeNullableSerializableElement(descriptor, 4, String.serializer(), requestEndStopId)
                5 -> requestStartStopId = input.decodeNullableSerializableElement(descriptor, 5, String.serializer(), requestStartStopId)
                6 -> journeyStopsCount = input.decodeNullableSerializableElement(descriptor, 6, Int.serializer(), journeyStopsCount)
                7 -> trackedStopsCount = input.decodeNullableSerializableElement(descriptor, 7, Int.serializer(), trackedStopsCount)
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // tripId and routeId are required
        if ((seen and 3) != 3) {
            // Example: only tripId seen gives seen = 1; 1 and 3 = 1 ≠ 3, so it throws, reporting
            // routeId as missing.
            throwMissingFieldException(seen, 3, descriptor)
        }
        // Both are non-null here, since the mask check above throws whenever either was not
        // decoded.
        return StartTripTrackerRequest(tripId!!, routeId!!, endStopId, startStopId, requestEndStopId, requestStartStopId, journeyStopsCount, trackedStopsCount)
    }
}
