@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package u7

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.createAnnotatedEnumSerializer
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Bridge for renamed kotlinx.serialization plugin helpers: [e] builds an enum serializer from
 * serial names, [k] throws for missing required fields.
 */
object c0 {
    fun <T : Enum<T>> e(
        serialName: String,
        values: Array<T>,
        names: Array<String?>,
        annotations: Array<Array<Annotation>?>,
    ): KSerializer<T> = createAnnotatedEnumSerializer(serialName, values, names, annotations, null)

    fun k(seen: Int, goldenMask: Int, descriptor: SerialDescriptor) = throwMissingFieldException(seen, goldenMask, descriptor)
}
