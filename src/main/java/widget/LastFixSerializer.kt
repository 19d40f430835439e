/*
 * A kotlinx.serialization serializer for LastFix that stores latitude, longitude and epochMillis
 * as three structure elements. serialize and deserialize address the elements by index 0 to 2.
 * These indexes must match the element order declared in descriptor and in childSerializers.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package widget

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class)
object LastFixSerializer : GeneratedSerializer<LastFix> {
    override val descriptor = buildClassSerialDescriptor("io.goodservice.theweekendest.widget.WidgetStore.LastFix") {
        element<Double>("latitude")
        element<Double>("longitude")
        element<Long>("epochMillis")
    }
    /**
     * Must list the element serializers in the same order as the descriptor's elements.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(Double.serializer(), Double.serializer(), Long.serializer())
    override fun serialize(encoder: Encoder, value: LastFix) {
        encoder.encodeStructure(descriptor) {
            encodeDoubleElement(descriptor, 0, value.latitude)
            encodeDoubleElement(descriptor, 1, value.longitude)
            encodeLongElement(descriptor, 2, value.epochMillis)
        }
    }
    override fun deserialize(decoder: Decoder): LastFix = decoder.decodeStructure(descriptor) {
        var latitude = 0.0; var longitude = 0.0; var epochMillis = 0L
        // seen gets bit 1 for latitude, bit 2 for longitude and bit 4 for epochMillis. A document
        // holding only latitude and epochMillis gives 5, and the absent longitude stays 0.0.
        var seen = 0
        // Elements may arrive in any order. The loop ends only on DECODE_DONE, and any index
        // outside 0..2 throws.
        while (true) when (val index = decodeElementIndex(descriptor)) {
            0 -> { latitude = decodeDoubleElement(descriptor, 0); seen = seen or 1 }
            1 -> { longitude = decodeDoubleElement(descriptor, 1); seen = seen or 2 }
            2 -> { epochMillis = decodeLongElement(descriptor, 2); seen = seen or 4 }
            CompositeDecoder.DECODE_DONE -> break
            else -> throw UnknownFieldException(index)
        }
        // The presence bitmask is passed to LastFix's constructor as its first argument, ahead of
        // the three values.
        LastFix(seen, latitude, longitude, epochMillis)
    }
}
