/*
 * Wraps a Decoder so serializers read a structure through one-letter members. g opens the
 * structure and returns a second wrapper that holds only the CompositeDecoder, and every other
 * member reads through that composite. Calling a reader on the outer wrapper, or g on the inner
 * one, fails its !! check with a NullPointerException.
 */
package t7

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder

/**
 * Bridge for the renamed kotlinx.serialization decoder: a `Decoder`, and the `CompositeDecoder`
 * that [g] (beginStructure) opens, under the member letters the compiled serializers call.
 */
class b_2(private val decoder: Decoder?, private val composite: CompositeDecoder? = null) {
    fun g(descriptor: SerialDescriptor): b_2 = b_2(null, decoder!!.beginStructure(descriptor))

    /**
     * Returns the next element index to read, or CompositeDecoder.DECODE_DONE (-1) once the
     * structure has no more, so callers loop until then.
     */
    fun r(descriptor: SerialDescriptor): Int = composite!!.decodeElementIndex(descriptor)

    fun c(descriptor: SerialDescriptor, index: Int): String = composite!!.decodeStringElement(descriptor, index)

    fun a(descriptor: SerialDescriptor, index: Int): Boolean = composite!!.decodeBooleanElement(descriptor, index)

    fun A(descriptor: SerialDescriptor, index: Int): Double = composite!!.decodeDoubleElement(descriptor, index)

    @Suppress("UNCHECKED_CAST")
    fun n(descriptor: SerialDescriptor, index: Int, serializer: KSerializer<*>, previous: Any?): Any? =
        composite!!.decodeSerializableElement(descriptor, index, serializer as DeserializationStrategy<Any?>, previous)

    @Suppress("UNCHECKED_CAST")
    fun t(descriptor: SerialDescriptor, index: Int, serializer: KSerializer<*>, previous: Any?): Any? =
        composite!!.decodeNullableSerializableElement(descriptor, index, serializer as DeserializationStrategy<Any>, previous)

    /**
     * Call this once, after r reports done, with the same descriptor that was passed to g.
     */
    fun e(descriptor: SerialDescriptor) = composite!!.endStructure(descriptor)
}
