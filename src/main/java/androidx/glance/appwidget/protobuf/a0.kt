package androidx.glance.appwidget.protobuf

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable

/**
 * Bridge for an R8-merged holder of library statics under a renamed name. Each member is the
 * library function its callers use.
 */
object a0 {
    // ---- kotlinx.serialization (data layer) ----

    /** `KSerializer.nullable`. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun w(serializer: KSerializer<*>): KSerializer<Any?> = (serializer as KSerializer<Any>).nullable
}
