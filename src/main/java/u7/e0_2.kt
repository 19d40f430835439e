/*
 * Lets serializers register element names through k. Each call adds the next element, so calls go
 * in element index order, one for each of the elementsCount elements.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package u7

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Bridge for the renamed `kotlinx.serialization.internal.PluginGeneratedSerialDescriptor`;
 * [k] is its addElement.
 */
internal class e0_2(serialName: String, serializer: D_2?, elementsCount: Int) :
    PluginGeneratedSerialDescriptor(serialName, serializer, elementsCount) {
    fun k(name: String, isOptional: Boolean) = addElement(name, isOptional)
}
