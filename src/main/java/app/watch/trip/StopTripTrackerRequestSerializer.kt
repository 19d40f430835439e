/*
 * Implements kotlinx.serialization's GeneratedSerializer for StopTripTrackerRequest, whose single
 * required element is tripId at index 0. serialize writes that one string. deserialize loops over
 * decoder indices until -1, throws on any other index, and throws if tripId never arrived.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.watch.trip

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object StopTripTrackerRequestSerializer : GeneratedSerializer<StopTripTrackerRequest> {
    /**
     * The only element, so index 0 is the only one serialize and deserialize accept.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("io.goodservice.theweekendest.watch.StopTripTrackerRequest") {
        element<String>("tripId")
    }

    override fun serialize(encoder: Encoder, value: StopTripTrackerRequest) {
        val output = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.tripId)
        output.endStructure(descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(String.serializer())
    }

    override fun deserialize(decoder: Decoder): StopTripTrackerRequest {
        val input = decoder.beginStructure(descriptor)
        var seen = 0
        var tripId: String? = null
        var done = false
        while (!done) {
            when (val index = input.decodeElementIndex(descriptor)) {
                -1 -> done = true
                0 -> {
                    tripId = input.decodeStringElement(descriptor, 0)
                    // With only one tracked field, seen is assigned rather than OR-ed; a repeated
                    // tripId keeps the last value.
                    seen = 1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // tripId is required
        if ((seen and 1) != 1) {
            // Without tripId, seen stays 0, and this throws naming tripId as the missing field.
            throwMissingFieldException(seen, 1, descriptor)
        }
        // Non-null here, because the check above throws when tripId was never decoded.
        return StopTripTrackerRequest(tripId!!)
    }
}
