/*
 * Encodes and decodes NotificationCreateRequest as a structure with one required element,
 * "notification", and hands that element to NotificationSerializer. The descriptor, serialize and
 * deserialize all use index 0 for it, so the three must change together. The file-level
 * suppressions let it call kotlinx internal members such as throwMissingFieldException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.model2

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object NotificationCreateRequestSerializer : GeneratedSerializer<NotificationCreateRequest> {
    /**
     * Declares one element. The false flag marks "notification" as not optional, which the mask
     * check in deserialize enforces.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "io.goodservice.theweekendest.data.NotificationCreateRequest", this, 1
    ).apply {
        addElement("notification", false)
    }

    override fun serialize(encoder: Encoder, value: NotificationCreateRequest) {
        encoder.beginStructure(descriptor).apply {
            encodeSerializableElement(descriptor, 0, app.model2.NotificationSerializer, value.notification)
            endStructure(descriptor)
        }
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(app.model2.NotificationSerializer)

    /**
     * Reads the element indices the decoder reports until DECODE_DONE and records each one it sees
     * in the seen bit mask. Any index other than 0 throws UnknownFieldException.
     */
    override fun deserialize(decoder: Decoder): NotificationCreateRequest {
        var notification: Notification? = null
        var seen = 0
        decoder.beginStructure(descriptor).apply {
            var stop = false
            while (!stop) {
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> stop = true
                    0 -> {
                        notification = decodeSerializableElement(descriptor, 0, app.model2.NotificationSerializer, notification)
                        // Bit 1 stands for element 0. If the key never arrives, seen stays 0, so
                        // the check below throws with the descriptor's field name.
                        seen = seen or 1
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            endStructure(descriptor)
        }
        // Every element is required
        if ((seen and 1) != 1) throwMissingFieldException(seen, 1, descriptor)
        // The mask check guarantees notification was assigned, so the !! cannot fail here.
        return NotificationCreateRequest(notification!!)
    }
}
