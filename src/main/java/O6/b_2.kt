package O6

import com.mapbox.maps.MapView
import com.mapbox.maps.extension.compose.MapEffect
import kotlinx.coroutines.CoroutineScope

/**
 * Bridge for the R8-merged holder `O6.b_2`: `a` and `b` are the Mapbox Compose `MapEffect` with one
 * and two keys; the block is a compiled suspend lambda (scope, map view, continuation).
 */
object b_2 {
    @JvmStatic
    fun a(key1: Any?, block: Any?, composer: h0.o, changed: Int) {
        val effect = block.asMapEffect()
        composer.emit { MapEffect(key1) { effect(this, it) } }
    }

    @JvmStatic
    fun b(key1: Any?, key2: Any?, block: Any?, composer: h0.o, changed: Int) {
        val effect = block.asMapEffect()
        composer.emit { MapEffect(key1, key2) { effect(this, it) } }
    }

    // A compiled suspend lambda is a Function3 whatever type it was stored under.
    @Suppress("UNCHECKED_CAST")
    private fun Any?.asMapEffect() = this as suspend CoroutineScope.(MapView) -> Unit
}
