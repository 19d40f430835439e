/*
 * Encodes APIServerAlert as a four-element structure, with title, subtitle, url and version at
 * indices 0 to 3, and decodes it back field by field. The descriptor's element order fixes those
 * indices, so serialize, the descriptor and the when branches in deserialize must change together.
 * Decoding sets one bit for each field it finds and fails unless all four bits are set. The
 * file-level suppression gives access to the library's internal throwMissingFieldException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.model3

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object ApiServerAlertSerializer : KSerializer<APIServerAlert> {
    override fun serialize(encoder: Encoder, value: APIServerAlert) {
        encoder.encodeStructure(descriptor) {
            encodeStringElement(descriptor, 0, value.title)
            encodeStringElement(descriptor, 1, value.subtitle)
            encodeStringElement(descriptor, 2, value.url)
            encodeIntElement(descriptor, 3, value.version)
        }
    }

    /**
     * Declared after serialize but initialized when the object is created, so it is ready before
     * any call.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("io.goodservice.theweekendest.model.APIServerAlert") {
            element<String>("title")
            element<String>("subtitle")
            element<String>("url")
            element<Int>("version")
        }

    override fun deserialize(decoder: Decoder): APIServerAlert {
        return decoder.decodeStructure(descriptor) {
            var title: String? = null
            var subtitle: String? = null
            var url: String? = null
            var version = 0
            // Bits are title 1, subtitle 2, url 4 and version 8, so all four present sum to 15.
            var seen = 0

            loop@ while(true) {
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop

                    0 -> {
                        title = decodeStringElement(descriptor, 0)
                        seen = seen or 1
                    }
                    1 -> {
                        subtitle = decodeStringElement(descriptor, 1)
                        seen = seen or 2
                    }
                    2 -> {
                        url = decodeStringElement(descriptor, 2)
                        seen = seen or 4
                    }
                    3 -> {
                        version = decodeIntElement(descriptor, 3)
                        seen = seen or 8
                    }

                    else -> throw UnknownFieldException(index)
                }
            }

            // All four fields are required
            if ((seen and 15) != 15) {
                // Example: a missing url leaves seen = 1 + 2 + 8 = 11, and 11 and 15 = 11, so this
                // throws MissingFieldException.
                throwMissingFieldException(seen, 15, descriptor)
            }

            // The !! assertions hold because each bit is set only after its field is assigned.
            APIServerAlert(
                title = title!!,
                subtitle = subtitle!!,
                url = url!!,
                version = version,
            )
        }
    }
}
