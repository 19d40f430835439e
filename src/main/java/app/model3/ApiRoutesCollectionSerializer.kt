/*
 * Hand-written kotlinx.serialization serializer for APIRoutesCollection as a two-field structure,
 * with routes at element index 0 and timestamp at index 1. serialize writes both fields in that
 * order. deserialize reads elements in whatever order the decoder reports them, records each one
 * it sees as a bit, and rejects input that lacks either field. The file-level suppression lets it
 * call the library's internal throwMissingFieldException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.model3

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object ApiRoutesCollectionSerializer : KSerializer<APIRoutesCollection> {
    /**
     * Built once and reused for encoding, decoding and the descriptor, so all three agree on the
     * map shape.
     */
    private val routesSerializer = MapSerializer(String.serializer(), APIRoute.serializer())

    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("io.goodservice.theweekendest.model.APIRoutesCollection") {
            element("routes", routesSerializer.descriptor)
            element("timestamp", Long.serializer().descriptor)
        }

    override fun serialize(encoder: Encoder, value: APIRoutesCollection) {
        encoder.encodeStructure(descriptor) {
            encodeSerializableElement(descriptor, 0, routesSerializer, value.routes)
            encodeLongElement(descriptor, 1, value.timestamp)
        }
    }

    override fun deserialize(decoder: Decoder): APIRoutesCollection {
        return decoder.decodeStructure(descriptor) {
            var routes: Map<String, APIRoute>? = null
            var timestamp = 0L
            var seen = 0

            // Loops until DECODE_DONE; any index outside 0..1 throws UnknownFieldException.
            loop@ while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> {
                        routes = decodeSerializableElement(descriptor, 0, routesSerializer, routes)
                        seen = seen or 1
                    }
                    1 -> {
                        timestamp = decodeLongElement(descriptor, 1)
                        seen = seen or 2
                    }
                    else -> throw UnknownFieldException(index)
                }
            }

            // Both fields are required
            if ((seen and 3) != 3) {
                // Example: input with only a timestamp gives seen = 2, and 2 and 3 = 2, so the
                // missing routes bit makes this throw.
                throwMissingFieldException(seen, 3, descriptor)
            }

            // routes is non-null here because the bit check above passed.
            APIRoutesCollection(routes!!, timestamp)
        }
    }
}
