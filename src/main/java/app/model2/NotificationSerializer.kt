/*
 * Encodes and decodes Notification as a six-element structure. Element indices 0 to 5 follow the
 * constructor order: routeId, tripId, stopId, etaToNotify, deviceToken and env. serialize writes
 * every field in that order. deserialize accepts keys in any order and records each one as a bit
 * in seen. After the loop, all six bits must be set or a missing-field error is thrown. Only then
 * does it build the Notification.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.model2

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object NotificationSerializer : GeneratedSerializer<Notification> {
    /**
     * All six elements are flagged not optional, so decoding needs every key, env included, even
     * though the constructor gives env a default.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "io.goodservice.theweekendest.data.Notification", this, 6
    ).apply {
        addElement("routeId", false)
        addElement("tripId", false)
        addElement("stopId", false)
        addElement("etaToNotify", false)
        addElement("deviceToken", false)
        addElement("env", false)
    }

    /**
     * Writes the fields in index order, with etaToNotify as the one int element and the rest as
     * strings.
     */
    override fun serialize(encoder: Encoder, value: Notification) {
        encoder.beginStructure(descriptor).apply {
            encodeStringElement(descriptor, 0, value.routeId)
            encodeStringElement(descriptor, 1, value.tripId)
            encodeStringElement(descriptor, 2, value.stopId)
            encodeIntElement(descriptor, 3, value.etaToNotify)
            encodeStringElement(descriptor, 4, value.deviceToken)
            encodeStringElement(descriptor, 5, value.env)
            endStructure(descriptor)
        }
    }

    /**
     * The entries line up by index with the descriptor: the int serializer sits at index 3 for
     * etaToNotify.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(), String.serializer(), String.serializer(),
        Int.serializer(), String.serializer(), String.serializer()
    )

    override fun deserialize(decoder: Decoder): Notification {
        var routeId: String? = null
        var tripId: String? = null
        var stopId: String? = null
        var etaToNotify: Int? = null
        var deviceToken: String? = null
        var env: String? = null
        var seen = 0
        decoder.beginStructure(descriptor).apply {
            var stop = false
            while (!stop) {
                // Element i sets bit 1 shl i, giving 1, 2, 4, 8, 0x10 and 0x20. An index outside 0
                // to 5 throws UnknownFieldException.
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> stop = true
                    0 -> {
                        routeId = decodeStringElement(descriptor, 0)
                        seen = seen or 1
                    }
                    1 -> {
                        tripId = decodeStringElement(descriptor, 1)
                        seen = seen or 2
                    }
                    2 -> {
                        stopId = decodeStringElement(descriptor, 2)
                        seen = seen or 4
                    }
                    3 -> {
                        // Decoded as an int. A JSON value that isn't an integer makes
                        // decodeIntElement throw.
                        etaToNotify = decodeIntElement(descriptor, 3)
                        seen = seen or 8
                    }
                    4 -> {
                        deviceToken = decodeStringElement(descriptor, 4)
                        seen = seen or 0x10
                    }
                    5 -> {
                        env = decodeStringElement(descriptor, 5)
                        seen = seen or 0x20
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            endStructure(descriptor)
        }
        // Every element is required
        if ((seen and 0x3f) != 63) throwMissingFieldException(seen, 63, descriptor)
        // Every !! is covered by the mask check above, so none of them throws here.
        return Notification(routeId!!, tripId!!, stopId!!, etaToNotify!!, deviceToken!!, env!!)
    }
}
