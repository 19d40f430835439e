/*
 * Hand-written kotlinx serializer for ArrivalNotificationState with four required elements and one
 * optional, nullable setAt Long. Serialize writes indices 0 to 3 every time and adds setAt only
 * when it is non-null or the format asks for defaults. Deserialize tracks the four required
 * elements as bits in seen and leaves setAt out of that mask. A missing setAt therefore becomes
 * null, which is the class default.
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
internal object ArrivalNotificationStateSerializer : KSerializer<ArrivalNotificationState> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("io.goodservice.theweekendest.watch.ArrivalNotificationState") {
        element<String>("tripId")
        element<String>("routeId")
        element<String>("stopId")
        element<Int>("etaToNotify")
        // isOptional lets decoders accept input that has no setAt.
        element<Long?>("setAt", isOptional = true)
    }

    override fun serialize(
        encoder: Encoder,
        value: ArrivalNotificationState,
    ) {
        encoder.encodeStructure(descriptor) {
            encodeStringElement(descriptor, 0, value.tripId)
            encodeStringElement(descriptor, 1, value.routeId)
            encodeStringElement(descriptor, 2, value.stopId)
            encodeIntElement(descriptor, 3, value.etaToNotify)
            // With a format that skips defaults, a null setAt is left out entirely. For example,
            // etaToNotify 3 with setAt null writes only the first four elements.
            if (shouldEncodeElementDefault(descriptor, 4) || value.setAt != null) {
                encodeNullableSerializableElement(descriptor, 4, Long.serializer(), value.setAt)
            }
        }
    }

    override fun deserialize(decoder: Decoder): ArrivalNotificationState =
        decoder.decodeStructure(descriptor) {
            // Bits 1, 2, 4 and 8 stand for tripId, routeId, stopId and etaToNotify, and setAt has
            // no bit.
            var seen = 0
            var tripId: String? = null
            var routeId: String? = null
            var stopId: String? = null
            var etaToNotify = 0
            var setAt: Long? = null

            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> {
                        tripId = decodeStringElement(descriptor, 0)
                        seen = seen or 1
                    }
                    1 -> {
                        routeId = decodeStringElement(descriptor, 1)
                        seen = seen or 2
                    }
                    2 -> {
                        stopId = decodeStringElement(descriptor, 2)
                        seen = seen or 4
                    }
                    3 -> {
                        etaToNotify = decodeIntElement(descriptor, 3)
                        seen = seen or 8
                    }
                    // The previous setAt is passed along as the old value, and decoding an
                    // explicit null stores null.
                    4 -> setAt = decodeNullableSerializableElement(descriptor, 4, Long.serializer(), setAt)
                    CompositeDecoder.DECODE_DONE -> break
                    else -> throw UnknownFieldException(index)
                }
            }

            // The first four fields are required
            if ((seen and 0xf) != 0xf) {
                // Example: input with only tripId and stopId gives seen 0x5. 0x5 and 0xf differs
                // from 0xf, so the exception is raised.
                throwMissingFieldException(seen, 0xf, descriptor)
            }

            // The mask check makes requireNotNull a type narrowing only, while setAt may stay
            // null.
            ArrivalNotificationState(
                tripId = requireNotNull(tripId),
                routeId = requireNotNull(routeId),
                stopId = requireNotNull(stopId),
                etaToNotify = etaToNotify,
                setAt = setAt,
            )
        }
}
