package u7

import kotlin.reflect.KClass
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ArraySerializer

/** Bridge for the renamed array serializer (`ReferenceArraySerializer`). */
@OptIn(ExperimentalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
class k0_2(kClass: KClass<*>, element: KSerializer<*>) :
    KSerializer<Array<Any>> by ArraySerializer(kClass as KClass<Any>, element as KSerializer<Any>)
