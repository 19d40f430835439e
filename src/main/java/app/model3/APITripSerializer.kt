/*
 * Reads and writes APITrip as an eleven-element structure whose indices follow the descriptor
 * order, from id at 0 to routingId at 10. Decoding stores each element in a map keyed by index and
 * accepts any order. It then uses a bitmask to require every element except the nullable
 * lastStopMade and lastStopDepartureTime, and calls the constructor in index order. Encoding
 * writes the same indices but leaves out the two nullable elements when they are null, unless the
 * format asks for defaults. The stops and tracks serializers come from APITrip's lazy companion
 * array and are shared with childSerializers.
 */
package app.model3

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object APITripSerializer : GeneratedSerializer<APITrip> {

    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("io.goodservice.theweekendest.model.APITrip") {
        element("id", String.serializer().descriptor, isOptional = false)
        element("interval", String.serializer().descriptor, isOptional = false)
        // The stops and tracks serializers come from APITrip's lazy array at the same indices, 2
        // and 3.
        element("stops", APITrip.`$childSerializers`[2]!!.value.descriptor, isOptional = false)
        element("tracks", APITrip.`$childSerializers`[3]!!.value.descriptor, isOptional = false)
        // Marked optional so that input without it passes the required mask; elements 4 and 5 are
        // the only optional ones.
        element("lastStopMade", String.serializer().nullable.descriptor, isOptional = true)
        element("lastStopDepartureTime", Long.serializer().nullable.descriptor, isOptional = true)
        element("isDelayed", Boolean.serializer().descriptor, isOptional = false)
        element("isAssigned", Boolean.serializer().descriptor, isOptional = false)
        element("scheduleDiscrepancy", Int.serializer().descriptor, isOptional = false)
        element("delayedTime", Int.serializer().descriptor, isOptional = false)
        element("routingId", String.serializer().descriptor, isOptional = false)
    }

    override fun deserialize(decoder: Decoder): APITrip {

        val composite = decoder.beginStructure(descriptor)
        val `$childSerializers` = APITrip.`$childSerializers`

        val args = HashMap<Int, Any?>()

        var flag = true
        while (flag) {
            var index = composite.decodeElementIndex(descriptor)
            when (index) {
                CompositeDecoder.DECODE_DONE -> flag = false
                0 -> args[index] = composite.decodeStringElement(descriptor, index)
                1 -> args[index] = composite.decodeStringElement(descriptor, index)
                // Any value already stored at index 2 is passed as the previous value; index 3
                // below does the same.
                2 -> args[index] = composite.decodeSerializableElement(descriptor, index, `$childSerializers`[2]!!.value, args[2])
                3 -> args[index] = composite.decodeSerializableElement(descriptor, index, `$childSerializers`[3]!!.value, args[3])
                // An explicit null in the input stores null at index 4 and still sets bit 4 in
                // seen.
                4 -> args[index] = composite.decodeNullableSerializableElement(descriptor, index, String.serializer(), args[4])
                5 -> args[index] = composite.decodeNullableSerializableElement(descriptor, index, Long.serializer(), args[5])
                6 -> args[index] = composite.decodeBooleanElement(descriptor, index)
                7 -> args[index] = composite.decodeBooleanElement(descriptor, index)
                8 -> args[index] = composite.decodeIntElement(descriptor, index)
                9 -> args[index] = composite.decodeIntElement(descriptor, index)
                10 -> args[index] = composite.decodeStringElement(descriptor, index)
                else -> throw SerializationException("An unknown field for index $index")
            }
        }
        composite.endStructure(descriptor)

        // Bit i is set when element i was read; the optional elements 4 and 5 are not in the required mask.
        val seen = args.keys.fold(0) { mask, key -> mask or (1 shl key) }
        // 0x7CF is binary 111_1100_1111, bits 0 to 3 and 6 to 10. If every element except
        // delayedTime is read, seen is 0x5FF. Then 0x5FF and 0x7CF is 0x5CF, which differs from
        // 0x7CF, so the exception reports index 9 as missing.
        if ((seen and 0x7CF) != 0x7CF) {
            throwMissingFieldException(seen, 0x7CF, descriptor)
        }

        // Indices 4 and 5, when absent, come back from the map as null, which matches their
        // nullable parameters; the mask guarantees every other key is present.
        return APITrip(args[0] as String, args[1] as String,
                uncheckedCast(args[2]),
                uncheckedCast(args[3]),
                args[4] as String?, args[5] as Long?, args[6] as Boolean, args[7] as Boolean,
                args[8] as Int, args[9] as Int, args[10] as String)
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: APITrip) {
        val composite = encoder.beginStructure(descriptor)
        val `$childSerializers` = APITrip.`$childSerializers`
        composite.encodeStringElement(descriptor, 0, value.id)
        composite.encodeStringElement(descriptor, 1, value.interval)
        // The array holds KSerializer<*>, so the serializers are cast to KSerializer<Any?>;
        // value.stops and value.tracks must be of the types these serializers expect.
        composite.encodeSerializableElement(descriptor, 2, `$childSerializers`[2]!!.value as KSerializer<Any?>, value.stops)
        composite.encodeSerializableElement(descriptor, 3, `$childSerializers`[3]!!.value as KSerializer<Any?>, value.tracks)
        // A format that encodes defaults can still write an explicit null here; otherwise a null
        // lastStopMade is left out and decodes back to null.
        if (composite.shouldEncodeElementDefault(descriptor, 4) || value.lastStopMade != null) {
            composite.encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.lastStopMade)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 5) || value.lastStopDepartureTime != null) {
            composite.encodeNullableSerializableElement(descriptor, 5, Long.serializer(), value.lastStopDepartureTime)
        }
        composite.encodeBooleanElement(descriptor, 6, value.isDelayed)
        composite.encodeBooleanElement(descriptor, 7, value.isAssigned)
        composite.encodeIntElement(descriptor, 8, value.scheduleDiscrepancy)
        composite.encodeIntElement(descriptor, 9, value.delayedTime)
        composite.encodeStringElement(descriptor, 10, value.routingId)
        composite.endStructure(descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val `$childSerializers` = APITrip.`$childSerializers`
        // The order must match descriptor indices 0 to 10; the nullable wrappers at positions 4
        // and 5 mirror the two optional elements.
        return arrayOf<KSerializer<*>>(String.serializer(), String.serializer(), `$childSerializers`[2]!!.value, `$childSerializers`[3]!!.value, String.serializer().nullable,
                Long.serializer().nullable, Boolean.serializer(), Boolean.serializer(), Int.serializer(), Int.serializer(), String.serializer())
    }

    // Lets the constructor parameter decide the target type of a decoded element.
    @Suppress("UNCHECKED_CAST")
    private fun <T> uncheckedCast(value: Any?): T = value as T
}
