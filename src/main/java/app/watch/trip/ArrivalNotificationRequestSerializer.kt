/*
 * Hand-written kotlinx serializer for ArrivalNotificationRequest that writes and reads five
 * elements by fixed index. The descriptor fixes the element order, and serialize and deserialize
 * must use the same indices 0 to 4 in that order. Decoding records each field it reads as one bit
 * in seen, and it fails if any of the five bits is missing. The file-level suppression lets this
 * file call the library's internal throwMissingFieldException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.watch.trip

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
internal object ArrivalNotificationRequestSerializer : KSerializer<ArrivalNotificationRequest> {
    /**
     * The serial name given here differs from this class's package, and formats that record the
     * class name use this string.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("io.goodservice.theweekendest.watch.ArrivalNotificationRequest") {
        element<String>("tripId")
        element<String>("routeId")
        element<String>("stopId")
        element<String>("gtfsStopId")
        element<Int>("etaToNotify")
    }

    override fun serialize(
        encoder: Encoder,
        value: ArrivalNotificationRequest,
    ) {
        // All five elements are always written, since none is optional.
        encoder.encodeStructure(descriptor) {
            encodeStringElement(descriptor, 0, value.tripId)
            encodeStringElement(descriptor, 1, value.routeId)
            encodeStringElement(descriptor, 2, value.stopId)
            encodeStringElement(descriptor, 3, value.gtfsStopId)
            encodeIntElement(descriptor, 4, value.etaToNotify)
        }
    }

    override fun deserialize(decoder: Decoder): ArrivalNotificationRequest =
        decoder.decodeStructure(descriptor) {
            var seen = 0
            var tripId: String? = null
            var routeId: String? = null
            var stopId: String? = null
            var gtfsStopId: String? = null
            // 0 is only a placeholder, because the mask check below rejects input that never sets
            // etaToNotify.
            var etaToNotify = 0

            while (true) {
                // A field that appears twice keeps its last value, and its bit is simply set
                // again.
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
                        gtfsStopId = decodeStringElement(descriptor, 3)
                        seen = seen or 8
                    }
                    4 -> {
                        etaToNotify = decodeIntElement(descriptor, 4)
                        seen = seen or 0x10
                    }
                    CompositeDecoder.DECODE_DONE -> break
                    else -> throw UnknownFieldException(index)
                }
            }

            // All five fields are required
            if ((seen and 0x1f) != 0x1f) {
                // Example: input without gtfsStopId leaves seen at 0x17 (bits 1, 2, 4 and 16).
                // 0x17 and 0x1f is not 0x1f, so the exception reports the missing element from the
                // mask.
                throwMissingFieldException(seen, 0x1f, descriptor)
            }

            // After the mask check each string holds a decoded value, so requireNotNull here only
            // narrows the types.
            ArrivalNotificationRequest(
                tripId = requireNotNull(tripId),
                routeId = requireNotNull(routeId),
                stopId = requireNotNull(stopId),
                gtfsStopId = requireNotNull(gtfsStopId),
                etaToNotify = etaToNotify,
            )
        }
}
