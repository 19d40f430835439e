package u7

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer

/** Bridge for the renamed built-in Boolean serializer, read as `u7.g_2.a`. */
object g_2 {
    @JvmField val a: KSerializer<Boolean> = Boolean.serializer()
}
