/*
 * Encodes and decodes TripTrackerCreateResponse as a structure whose only element, "results", is a
 * required string. serialize writes that element at index 0. deserialize loops over reported
 * indices until DECODE_DONE and sets bit 1 on index 0. If "results" never arrives, the mask stays
 * 0 and decoding fails with a missing-field error. Any other reported index throws
 * UnknownFieldException.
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
object TripTrackerCreateResponseSerializer : GeneratedSerializer<TripTrackerCreateResponse> {
    /**
     * Declares one element, with the false flag marking "results" as not optional.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "io.goodservice.theweekendest.data.TripTrackerCreateResponse", this, 1
    ).apply {
        addElement("results", false)
    }

    override fun serialize(encoder: Encoder, value: TripTrackerCreateResponse) {
        encoder.beginStructure(descriptor).apply {
            encodeStringElement(descriptor, 0, value.results)
            endStructure(descriptor)
        }
    }

    /**
     * Holds one String.serializer(), matching the single descriptor element at index 0.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer())

    override fun deserialize(decoder: Decoder): TripTrackerCreateResponse {
        var results: String? = null
        var seen = 0
        decoder.beginStructure(descriptor).apply {
            var stop = false
            while (!stop) {
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> stop = true
                    0 -> {
                        // A repeated key overwrites results; setting the bit again leaves the mask
                        // at 1.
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
        // The mask check above ensures results was set, so the !! cannot fail.
        return TripTrackerCreateResponse(results!!)
    }
}
