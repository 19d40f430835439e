package androidx.glance.appwidget.protobuf

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import kotlinx.coroutines.flow.Flow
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

    // ---- Compose runtime (arrival alert sheet) ----

    /** `flow.collectAsState(initial)` with the default context. */
    @JvmStatic
    fun <T> j(flow: Flow<T>, initial: T, composer: h0.o): State<T> = composer.read { flow.collectAsState(initial) }

    // ---- Compose (bridges) ----
    @JvmStatic fun v(): ImageVector = Icons.Filled.MoreVert

    // ---- map camera state ----

    /**
     * The viewport plugin of a map view (`MapView.viewport`), of which the state uses only `n`, its
     * list of status observers. The stand-in map makes no viewport transitions, so the observers are
     * kept per view and never called.
     */
    @JvmStatic
    fun y(view: com.mapbox.maps.MapView): ViewportObservers = viewports.getOrPut(view) { ViewportObservers() }

    private val viewports = java.util.WeakHashMap<com.mapbox.maps.MapView, ViewportObservers>()

    /** A map view's viewport as the state sees it: `n` is its status observers. */
    class ViewportObservers {
        @JvmField val n: MutableList<kotlin.Any?> = mutableListOf()
    }
}
