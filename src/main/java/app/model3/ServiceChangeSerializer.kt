/*
 * Encodes ServiceChange as types, description, stationsAffected and isLongTerm at indices 0 to 3,
 * and the descriptor marks stationsAffected as optional and nullable. Encoding omits
 * stationsAffected when it equals an empty list, unless the format asks for defaults to be
 * written. Decoding turns an absent stationsAffected back into an empty list, so an empty list
 * round-trips while an explicit null stays null. Decoding tracks the fields it sees as bits and
 * requires the other three. The file-level suppression gives access to the library's internal
 * throwMissingFieldException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.model3

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object ServiceChangeSerializer : KSerializer<ServiceChange> {
    override fun serialize(encoder: Encoder, value: ServiceChange) {
        encoder.encodeStructure(descriptor) {
            encodeSerializableElement(descriptor, 0, ListSerializer(String.serializer()), value.types)
            encodeStringElement(descriptor, 1, value.description)
            // A null list differs from emptyList, so null is always written as an explicit null
            // element.
            if (shouldEncodeElementDefault(descriptor, 2) || value.stationsAffected != emptyList<String>()) {
                encodeNullableSerializableElement(descriptor, 2, ListSerializer(String.serializer()), value.stationsAffected)
            }
            encodeBooleanElement(descriptor, 3, value.isLongTerm)
        }
    }

    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("io.goodservice.theweekendest.model.ServiceChange") {
            element("types", ListSerializer(String.serializer()).descriptor)
            element("description", String.serializer().descriptor)
            // isOptional lets decoders accept input without this key; the deserializer then fills
            // in the empty list.
            element("stationsAffected", ListSerializer(String.serializer()).nullable.descriptor, isOptional = true)
            element("isLongTerm", Boolean.serializer().descriptor)
        }

    override fun deserialize(decoder: Decoder): ServiceChange {
        return decoder.decodeStructure(descriptor) {
            var types: List<String>? = null
            var description: String? = null
            var stationsAffected: List<String>? = null
            var isLongTerm = false
            // Bits are types 1, description 2, stationsAffected 4 and isLongTerm 8.
            var seen = 0

            loop@ while(true) {
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop

                    0 -> {
                        types = decodeSerializableElement(descriptor, 0, ListSerializer(String.serializer()), types)
                        seen = seen or 1
                    }
                    1 -> {
                        description = decodeStringElement(descriptor, 1)
                        seen = seen or 2
                    }
                    2 -> {
                        stationsAffected = decodeNullableSerializableElement(descriptor, 2, ListSerializer(String.serializer()), stationsAffected)
                        seen = seen or 4
                    }
                    3 -> {
                        isLongTerm = decodeBooleanElement(descriptor, 3)
                        seen = seen or 8
                    }

                    else -> throw UnknownFieldException(index)
                }
            }

            // types, description and isLongTerm are required; stationsAffected is optional
            if ((seen and 11) != 11) {
                // 11 is 1 + 2 + 8. Example: input with types and description but no isLongTerm
                // gives seen = 3, and 3 and 11 = 3, so this throws.
                throwMissingFieldException(seen, 11, descriptor)
            }

            // Bit 4 separates an absent key, which becomes emptyList, from a present null, which
            // stays null.
            ServiceChange(
                types = types!!,
                description = description!!,
                stationsAffected = if ((seen and 4) == 0) emptyList() else stationsAffected,
                isLongTerm = isLongTerm
            )
        }
    }
}
