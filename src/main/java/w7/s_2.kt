/*
 * Wraps an Encoder so serializers write a structure through one-letter members. a opens the
 * structure and returns a second wrapper that holds only the CompositeEncoder, and every element
 * write and w go through that wrapper. The outer wrapper's writers and the inner wrapper's a fail
 * their !! checks.
 */
package w7

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Encoder

/**
 * Bridge for the renamed kotlinx.serialization encoder: an `Encoder`, and the `CompositeEncoder`
 * that [a] (beginStructure) opens, under the member letters the compiled serializers call.
 */
class s_2(private val encoder: Encoder?, private val composite: CompositeEncoder? = null) {
    fun a(descriptor: SerialDescriptor): s_2 = s_2(null, encoder!!.beginStructure(descriptor))

    fun v(descriptor: SerialDescriptor, index: Int, value: String) = composite!!.encodeStringElement(descriptor, index, value)

    fun c(descriptor: SerialDescriptor, index: Int, value: Boolean) = composite!!.encodeBooleanElement(descriptor, index, value)

    fun g(descriptor: SerialDescriptor, index: Int, value: Double) = composite!!.encodeDoubleElement(descriptor, index, value)

    /**
     * Tells whether an element equal to its default must still be written; callers check this
     * before leaving such an element out.
     */
    fun x(descriptor: SerialDescriptor, index: Int): Boolean = composite!!.shouldEncodeElementDefault(descriptor, index)

    @Suppress("UNCHECKED_CAST")
    fun r(descriptor: SerialDescriptor, index: Int, serializer: KSerializer<*>, value: Any?) =
        composite!!.encodeSerializableElement(descriptor, index, serializer as SerializationStrategy<Any?>, value)

    /**
     * Like r, but value may be null, and the given serializer only has to handle non-null values.
     */
    @Suppress("UNCHECKED_CAST")
    fun q(descriptor: SerialDescriptor, index: Int, serializer: KSerializer<*>, value: Any?) =
        composite!!.encodeNullableSerializableElement(descriptor, index, serializer as SerializationStrategy<Any>, value)

    /**
     * Closes the structure; call it once, after the last element write.
     */
    fun w(descriptor: SerialDescriptor) = composite!!.endStructure(descriptor)
}
