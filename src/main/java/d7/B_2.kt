package d7

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.SupervisorJob

/** Bridge for renamed kotlinx.coroutines builders (an R8-merged holder). */
object B_2 {
    // ---- watch sync (NotificationSetup) ----

    /** `SupervisorJob()`: the job of a scope whose children fail on their own. */
    @JvmStatic
    fun e(): CompletableJob = SupervisorJob()
}
