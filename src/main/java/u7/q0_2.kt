package u7

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer

/** Bridge for the renamed built-in String serializer, read as `u7.q0_2.a`. */
object q0_2 {
    @JvmField val a: KSerializer<String> = String.serializer()
}
