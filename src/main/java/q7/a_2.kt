package q7

/** Bridge for the renamed `kotlinx.serialization.KSerializer`, used with any element type. */
typealias a_2 = kotlinx.serialization.KSerializer<*>
