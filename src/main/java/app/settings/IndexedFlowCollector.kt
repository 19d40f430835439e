package app.settings

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * One stored value of a preferences file: each emission of [data] is read by
 * [PreferenceSelector] case `index + 3` (0 tracked end stop, 1 tracked current stop, 2 presented
 * what's-new versions).
 */
class IndexedFlowCollector(private val data: Flow<Preferences>, private val index: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) =
        data.collect(PreferenceSelector(collector, index + 3))
}
