package h0

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.InternalComposeApi

/**
 * A renamed CompositionLocal whose value the compiled form casts to a renamed wrapper class
 * (`composer.k(p3.a) as o3_2`): reads the real value through public API and wraps it.
 */
class BridgedLocal<W>(private val reader: @Composable () -> W) {
    @Suppress("UNCHECKED_CAST")
    fun read(real: Composer): W = (reader as (Composer, Int) -> W).invoke(real, 0)

    companion object {
        /** `consume(local)` for a real CompositionLocal or a [BridgedLocal]. */
        @OptIn(InternalComposeApi::class)
        fun consume(real: Composer, local: Any): Any? = when (local) {
            is BridgedLocal<*> -> local.read(real)
            else -> real.consume(local as CompositionLocal<*>)
        }
    }
}
