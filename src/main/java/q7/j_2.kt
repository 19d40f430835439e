@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "FunctionName")

package q7

import kotlinx.serialization.SerializationException
import kotlinx.serialization.UnknownFieldException

/**
 * Bridge for the renamed `kotlinx.serialization.UnknownFieldException(index)`, thrown by the
 * compiled serializers for an element index they do not know. Its index constructor is internal,
 * so the call is made here.
 */
fun j_2(index: Int): SerializationException = UnknownFieldException(index)
