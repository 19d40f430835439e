package s7

/** Bridge for the renamed `kotlinx.serialization.descriptors.SerialDescriptor`. */
typealias g_2 = kotlinx.serialization.descriptors.SerialDescriptor
