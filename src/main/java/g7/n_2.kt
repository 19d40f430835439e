package g7

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

/**
 * Bridge for the renamed holder of kotlinx.coroutines.flow statics (`FlowKt`). Each member is the
 * library function its callers use.
 */
object n_2 {
    /** `Flow.first()`. */
    @JvmStatic
    suspend fun m(flow: Flow<*>): Any? = flow.first()
}
