/*
 * Reads and writes APISupportedVersionsInfo as a two-element structure, with minimumVersion at
 * index 0 and disabledBuildVersions at index 1. Encoding, decoding and childSerializers all take
 * the list serializer from the data class's lazy companion array, so the descriptor and the
 * element calls must keep the same indices. Decoding collects elements into a map keyed by index,
 * in whatever order the decoder yields them. It then checks that both elements arrived before it
 * builds the object.
 */
package app.model3

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object APISupportedVersionsInfoSerializer : GeneratedSerializer<APISupportedVersionsInfo> {

    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("io.goodservice.theweekendest.model.APISupportedVersionsInfo") {
        element("minimumVersion", String.serializer().descriptor, isOptional = false)
        // Only entry 1 of the companion array is non-null; entry 0 is null, so the string element
        // uses String.serializer() directly.
        element("disabledBuildVersions", APISupportedVersionsInfo.`$childSerializers`[1]!!.value.descriptor, isOptional = false)
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): APISupportedVersionsInfo {

        val composite = decoder.beginStructure(descriptor)
        val `$childSerializers` = APISupportedVersionsInfo.`$childSerializers`

        val args = HashMap<Int, Any?>()
        var flag = true
        while (flag) {
            var index = composite.decodeElementIndex(descriptor)
            when (index) {
                CompositeDecoder.DECODE_DONE -> flag = false
                0 -> args[index] = composite.decodeStringElement(descriptor, index)
                // Any value already stored at index 1 is handed over as the previous value.
                1 -> args[index] = composite.decodeSerializableElement(descriptor, index, `$childSerializers`[1]!!.value, args[1])
                else -> throw SerializationException("An unknown field for index $index")
            }
        }
        composite.endStructure(descriptor)

        // Bit i is set when element i was read; both elements are required.
        val seen = args.keys.fold(0) { mask, key -> mask or (1 shl key) }
        // With only minimumVersion read, seen is 1, and 1 and 3 is 1, so the missing-field
        // exception reports index 1 as absent.
        if ((seen and 3) != 3) {
            throwMissingFieldException(seen, 3, descriptor)
        }

        // The mask check above ensures both keys are present, so neither cast meets a missing
        // entry.
        return APISupportedVersionsInfo(args[0] as String, args[1] as List<String>)
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: APISupportedVersionsInfo) {
        val composite = encoder.beginStructure(descriptor)
        val `$childSerializers` = APISupportedVersionsInfo.`$childSerializers`
        composite.encodeStringElement(descriptor, 0, value.minimumVersion)
        composite.encodeSerializableElement(descriptor, 1, `$childSerializers`[1]!!.value as KSerializer<List<String>>, value.disabledBuildVersions)
        composite.endStructure(descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val `$childSerializers` = APISupportedVersionsInfo.`$childSerializers`
        return arrayOf<KSerializer<*>>(String.serializer(), `$childSerializers`[1]!!.value)
    }
}
