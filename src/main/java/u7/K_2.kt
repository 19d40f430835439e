package u7

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer

/** Bridge for the renamed built-in Int serializer, read as `u7.K_2.a`. */
object K_2 {
    @JvmField val a: KSerializer<Int> = Int.serializer()
}
