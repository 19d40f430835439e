/*
 * Hand-written kotlinx serializer for WatchActionResult with a required Boolean ok and an
 * optional, nullable message. Serialize always writes ok, and it writes message only when non-null
 * or when the format encodes defaults. Deserialize marks ok in seen and rejects input that lacks
 * it, while a missing message stays null.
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
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
internal object WatchActionResultSerializer : KSerializer<WatchActionResult> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("io.goodservice.theweekendest.watch.WatchActionResult") {
        // ok is not marked optional, so the descriptor reports it as required even though the
        // class gives it a default of true.
        element<Boolean>("ok")
        element<String?>("message", isOptional = true)
    }

    override fun serialize(
        encoder: Encoder,
        value: WatchActionResult,
    ) {
        encoder.encodeStructure(descriptor) {
            encodeBooleanElement(descriptor, 0, value.ok)
            if (shouldEncodeElementDefault(descriptor, 1) || value.message != null) {
                encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.message)
            }
        }
    }

    override fun deserialize(decoder: Decoder): WatchActionResult =
        decoder.decodeStructure(descriptor) {
            var seen = 0
            var message: String? = null
            // false is only a placeholder, because the check below makes sure ok was read.
            var ok = false

            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> {
                        ok = decodeBooleanElement(descriptor, 0)
                        seen = seen or 1
                    }
                    1 -> message = decodeNullableSerializableElement(descriptor, 1, String.serializer(), message)
                    CompositeDecoder.DECODE_DONE -> break
                    else -> throw UnknownFieldException(index)
                }
            }

            // "ok" is required
            if ((seen and 1) != 1) {
                // Example: input holding only message leaves seen at 0. 0 and 1 is not 1, so
                // decoding throws instead of falling back to the class default of true.
                throwMissingFieldException(seen, 1, descriptor)
            }

            WatchActionResult(
                ok = ok,
                message = message,
            )
        }
}
