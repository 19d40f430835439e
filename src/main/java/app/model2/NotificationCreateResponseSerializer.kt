/*
 * Encodes and decodes NotificationCreateResponse as a structure with one required string element,
 * "results". serialize writes it at index 0. deserialize loops until DECODE_DONE and marks bit 1
 * when index 0 arrives. A reply without "results" throws a missing-field error. With the
 * container's Json, which ignores unknown keys, extra reply fields are skipped by the decoder
 * before they reach the else branch.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.model2

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object NotificationCreateResponseSerializer : GeneratedSerializer<NotificationCreateResponse> {
    /**
     * Names one element and flags "results" as not optional.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "io.goodservice.theweekendest.data.NotificationCreateResponse", this, 1
    ).apply {
        addElement("results", false)
    }

    override fun serialize(encoder: Encoder, value: NotificationCreateResponse) {
        encoder.beginStructure(descriptor).apply {
            encodeStringElement(descriptor, 0, value.results)
            endStructure(descriptor)
        }
    }

    /**
     * Gives String.serializer() for the only element, in the same index order as the descriptor.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer())

    override fun deserialize(decoder: Decoder): NotificationCreateResponse {
        var results: String? = null
        var seen = 0
        decoder.beginStructure(descriptor).apply {
            var stop = false
            while (!stop) {
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> stop = true
                    0 -> {
                        // If the key repeats, the later value overwrites the earlier one, and the
                        // mask bit is already set.
                        results = decodeStringElement(descriptor, 0)
                        seen = seen or 1
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            endStructure(descriptor)
        }
        // Every element is required
        if ((seen and 1) != 1) throwMissingFieldException(seen, 1, descriptor)
        // Reached only when bit 1 is set, so results is non-null and the !! does not throw.
        return NotificationCreateResponse(results!!)
    }
}
