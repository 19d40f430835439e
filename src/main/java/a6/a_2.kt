package a6

import android.content.Context
import androidx.compose.runtime.ProduceStateScope
import com.mikepenz.aboutlibraries.Libs
import com.mikepenz.aboutlibraries.util.withJson

/**
 * Bridge for AboutLibraries' renamed library loader (the producer its `rememberLibraries` hands
 * `produceState`): the library's own builder reads the app's library list, the raw resource
 * `aboutlibraries` (its id inlined here, as in the caller's key). [unused] and [kind] are the
 * loader's unused slots.
 */
@Suppress("UNUSED_PARAMETER")
class a_2(private val context: Context, unused: Any?, kind: Int) : Function2<ProduceStateScope<Libs?>, Any?, Any?> {
    private val load: suspend ProduceStateScope<Libs?>.() -> Unit = {
        value = Libs.Builder().withJson(context, 2131689472).build()
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: ProduceStateScope<Libs?>, continuation: Any?): Any? =
        (load as Function2<Any?, Any?, Any?>)(scope, continuation)
}
