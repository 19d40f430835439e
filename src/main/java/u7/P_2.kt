package u7

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer

/** Bridge for the renamed built-in Long serializer, read as `u7.P_2.a`. */
object P_2 {
    @JvmField val a: KSerializer<Long> = Long.serializer()
}
