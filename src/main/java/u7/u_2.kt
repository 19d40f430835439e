package u7

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer

/** Bridge for the renamed built-in Double serializer, read as `u7.u_2.a`. */
object u_2 {
    @JvmField val a: KSerializer<Double> = Double.serializer()
}
