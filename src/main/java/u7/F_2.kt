package u7

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.MapSerializer

/**
 * Bridge for the renamed map serializer (`LinkedHashMapSerializer`); kind is the merged class's
 * selector, 1 for maps, the only one called.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
class F_2(key: KSerializer<*>, value: KSerializer<*>, kind: Int) :
    KSerializer<Map<Any?, Any?>> by MapSerializer(key as KSerializer<Any?>, value as KSerializer<Any?>)
