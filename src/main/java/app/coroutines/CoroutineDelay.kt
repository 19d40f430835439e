package app.coroutines

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job

/** Bridge for the readable name `app.coroutines.CoroutineDelay`: the coroutine builders (d7.B_2). */
object CoroutineDelay {
    /** `scope.launch(context, start, block)` with the `$default` mask, as d7.B_2.w. */
    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: Function2<*, *, *>, mask: Int): Job =
        d7.B_2.w(scope, context, start, block, mask)
}
