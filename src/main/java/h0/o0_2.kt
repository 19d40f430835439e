package h0

import androidx.compose.material3.SnackbarHostState
import app.route.ui.AppIcon
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The app's R8-merged coroutine bodies under this name; [kind] 16 runs after the launcher icon
 * changed (ActionLambda): the main screen's snackbar host ([first]) says which icon ([second]) the
 * home screen now shows. [third] (the chosen tab) is not read.
 */
@Suppress("UNUSED_PARAMETER")
class o0_2(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    completion: Continuation<Any?>?,
    private val kind: Int,
) : Function2<CoroutineScope, Continuation<Any?>, Any?> {
    private val body: suspend CoroutineScope.() -> Unit = {
        (first as SnackbarHostState).showSnackbar("App icon changed to ${(second as AppIcon).label}")
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Any?>): Any? =
        (body as Function2<Any?, Any?, Any?>)(scope, continuation)
}
