package u7

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer

/**
 * Bridge for the renamed list serializer (`ArrayListSerializer`) of [element]; kind is the merged
 * class's selector, 0 for lists, the only one called.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
class d(element: KSerializer<*>, kind: Int) :
    KSerializer<List<Any?>> by ListSerializer(element as KSerializer<Any?>)
