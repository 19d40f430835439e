package a6

import android.content.Context
import androidx.compose.runtime.ProduceStateScope
import app.model.Libs
import kotlinx.serialization.json.Json

/**
 * Bridge for AboutLibraries' renamed library loader (the producer its `rememberLibraries` hands
 * `produceState`): reads the app's library list, the raw resource `aboutlibraries` (its id inlined
 * here, as in the caller's key), into [Libs]. [unused] and [kind] are the loader's unused slots.
 */
@Suppress("UNUSED_PARAMETER")
class a_2(private val context: Context, unused: Any?, kind: Int) : Function2<ProduceStateScope<Libs?>, Any?, Any?> {
    private val load: suspend ProduceStateScope<Libs?>.() -> Unit = {
        value = json.decodeFromString(Libs.serializer(), context.resources.openRawResource(2131689472).bufferedReader().use { it.readText() })
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: ProduceStateScope<Libs?>, continuation: Any?): Any? =
        (load as Function2<Any?, Any?, Any?>)(scope, continuation)

    private companion object {
        val json = Json { ignoreUnknownKeys = true }
    }
}
