package d7

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/** Bridge for renamed kotlinx.coroutines builders (an R8-merged holder). */
object B_2 {
    // ---- watch sync (NotificationSetup) ----

    /** `SupervisorJob()`: the job of a scope whose children fail on their own. */
    @JvmStatic
    fun e(): CompletableJob = SupervisorJob()

    // ---- about sheet (the app icon) ----

    /** `scope.launch(context, start, block)`; bit 0 of the `$default` mask defaults the context, bit 1 the start. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun w(
        scope: kotlinx.coroutines.CoroutineScope, context: kotlin.coroutines.CoroutineContext?,
        start: kotlinx.coroutines.CoroutineStart?, block: Function2<*, *, *>, mask: Int,
    ): kotlinx.coroutines.Job = scope.launch(
        if (mask and 1 != 0) kotlin.coroutines.EmptyCoroutineContext else context!!,
        if (mask and 2 != 0) kotlinx.coroutines.CoroutineStart.DEFAULT else start!!,
        block as suspend kotlinx.coroutines.CoroutineScope.() -> Unit,
    )
}
