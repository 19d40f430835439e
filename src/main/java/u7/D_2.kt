@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package u7

import kotlinx.serialization.KSerializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

/**
 * Bridge for the renamed `kotlinx.serialization.internal.GeneratedSerializer`: the compiled
 * serializers implement its members under the letters a (serialize), b (childSerializers),
 * c (descriptor) and d (deserialize); the real members forward to them.
 */
@Suppress("UNCHECKED_CAST")
interface D_2 : GeneratedSerializer<Any> {
    fun a(encoder: w7.s_2, value: Any)
    fun b(): Array<q7.a_2>
    fun c(): s7.g_2
    fun d(decoder: t7.b_2): Any

    override fun serialize(encoder: Encoder, value: Any) = a(w7.s_2(encoder), value)
    override fun deserialize(decoder: Decoder): Any = d(t7.b_2(decoder))
    override fun childSerializers(): Array<KSerializer<*>> = b() as Array<KSerializer<*>>
}
